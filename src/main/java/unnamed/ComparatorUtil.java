/*
 * The product store: the menu's products and categories (tables products, categories), read at
 * start and kept in name order.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.prinezo.utils.noarch.Logger;

public final class ComparatorUtil
{
	private static ComparatorUtil instance;

	public final DbConnection connection;

	private final Vector<Product> products = new Vector<Product>();
	private final Vector<CategoryRecord> categories = new Vector<CategoryRecord>();

	public static synchronized ComparatorUtil getInstance()
	{
		if (instance == null)
		{
			instance = new ComparatorUtil(DatabaseSession.getInstance());
		}
		return instance;
	}

	private ComparatorUtil(DbConnection connection)
	{
		this.connection = connection;
		reload();
	}

	public synchronized void reload()
	{
		products.clear();
		categories.clear();
		try (PreparedStatement productStatement = connection.prepare("select id, cod, name, id_categorie, price from products order by name");
				ResultSet rs = productStatement.executeQuery())
		{
			while (rs.next())
			{
				Product product = new Product();
				product.setId(rs.getInt("id"));
				product.setCod(rs.getInt("cod"));
				product.setName(rs.getString("name"));
				product.setIdCategorie(rs.getInt("id_categorie"));
				product.setPrice(rs.getDouble("price"));
				products.add(product);
			}
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		try (PreparedStatement categoryStatement = connection.prepare("select id, name, position, id_tax from categories order by position, name");
				ResultSet rs = categoryStatement.executeQuery())
		{
			while (rs.next())
			{
				CategoryRecord category = new CategoryRecord();
				category.id = rs.getInt("id");
				category.name = rs.getString("name");
				category.position = rs.getInt("position");
				category.taxGroupId = rs.getInt("id_tax");
				categories.add(category);
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
	}

	public synchronized Vector getProducts()
	{
		return new Vector<Product>(products);
	}

	/** The product at this index of the name-ordered list. */
	public synchronized Product getProductAt(int index)
	{
		return products.get(index);
	}

	/** The product with this id, or null. */
	public synchronized Product findProduct(int id)
	{
		for (Product product : products)
		{
			if (product.getId() == id)
			{
				return product;
			}
		}
		return null;
	}

	/** The category with this id, or null. */
	public synchronized CategoryRecord getCategory(int id)
	{
		for (CategoryRecord category : categories)
		{
			if (category.id == id)
			{
				return category;
			}
		}
		return null;
	}

	/** The code the product is known by on scales and registers (its cod as text), or null. */
	public synchronized String findCode(int productId)
	{
		Product product = findProduct(productId);
		return product == null ? null : String.valueOf(product.getCod());
	}

	// ---- stocks: a product read again after its stock's price changed, products changed for the devices ----

	private final java.util.Set<Integer> changedProducts = new java.util.HashSet<Integer>();

	/** Reads the products again and gives this one, or null. */
	public Product reloadProduct(int id)
	{
		reload();
		return findProduct(id);
	}

	/** Marks the product as changed (to be sent again) or as sent. */
	public synchronized void markChanged(boolean changed , int productId)
	{
		if (changed)
		{
			changedProducts.add(productId);
		}
		else
		{
			changedProducts.remove(productId);
		}
	}

	/** The product of this name (case ignored), or null. */
	public synchronized Product findByName(String name)
	{
		for (Product product : products)
		{
			if (product.getName().equalsIgnoreCase(name.trim()))
			{
				return product;
			}
		}
		return null;
	}

	// ---- nomenclature: the products' codes and names, prices, links, sections and category groups ----

	private ro.ixsanix.nomenclatura.db.CategoriesImpl categoriesImpl;

	/** The product with this code, or null. */
	public synchronized Product findProductByCode(int code)
	{
		for (Product product : products)
		{
			if (product.getCod() == code)
			{
				return product;
			}
		}
		return null;
	}

	/** The first product with this name (case and outer blanks ignored), or null. */
	public synchronized Product findProductByName(String name)
	{
		for (Product product : products)
		{
			if (product.getName().trim().equalsIgnoreCase(name.trim()))
			{
				return product;
			}
		}
		return null;
	}

	/** The code after the highest one in use. */
	public synchronized int nextCode()
	{
		int code = 0;
		for (Product product : products)
		{
			code = Math.max(code , product.getCod());
		}
		return code + 1;
	}

	/** The category the product's price is listed under: its own category (0 for an unknown product). */
	public synchronized int getPriceCategory(int productId)
	{
		Product product = findProduct(productId);
		return product == null ? 0 : product.getIdCategorie();
	}

	/** Stores the product's price under the category with its internal-use flag; commits and reads the products again. */
	public void updatePrice(Product product , double price , int categoryId)
	{
		try
		{
			ro.ixsanix.restaurant.logic.RestLogic.getInstance().productsDao.updatePrice(product.getId() , price , categoryId , product.isUzIntern());
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		reload();
	}

	/** Stores the product's sale price; commits and reads the products again. */
	public void updatePrice(int productId , double price)
	{
		try
		{
			ro.ixsanix.restaurant.logic.RestLogic.getInstance().productsDao.updatePrice(productId , price);
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		reload();
	}

	/** Stores the product's values at this price, its attributes and its new picture; commits and reads the products again. */
	public void saveProduct(Product product , double price , Vector attributes)
	{
		ro.ixsanix.restaurant.store.cl.RestProductsImpl dao = ro.ixsanix.restaurant.logic.RestLogic.getInstance().productsDao;
		try
		{
			dao.updateProduct(product , price);
			dao.saveAttributes(product.getId() , attributes);
			dao.savePicture(product.getId() , product.getPictureFile());
			connection.commit();
			product.setPrice(price);
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		reload();
	}

	/** A product without a price (0) takes the price of the product picked as its model, if any. */
	public void updatePrices(int productId , Product model)
	{
		Product product = findProduct(productId);
		if (model != null && product != null && product.getPrice() == 0 && model.getId() != productId)
		{
			updatePrice(productId , model.getPrice());
		}
	}

	/** A recipe without lines takes a copy of the lines of the product picked as its model, if any; commits. */
	public void updateRecipeItems(int productId , Product model)
	{
		ro.ixsanix.restaurant.store.cl.RestProductsImpl dao = ro.ixsanix.restaurant.logic.RestLogic.getInstance().productsDao;
		if (model == null || model.getId() == productId || dao.getRecipeId(productId) <= 0 || !dao.getLines(productId).isEmpty())
		{
			return;
		}
		Vector lines = dao.getLines(model.getId());
		try
		{
			int position = 1;
			for (Object item : lines)
			{
				RecipeItem2 line = (RecipeItem2) item;
				dao.addLine(productId , position++ , line.stockId , line.productId , line.quantity , line.note);
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
	}

	/** Links the child product to the parent (once); commits. */
	public void linkProduct(int parentId , int childId)
	{
		try (PreparedStatement statement = connection.prepare("insert into product_links (id_product, id_linked) values (?, ?) on conflict do nothing"))
		{
			statement.setInt(1 , parentId);
			statement.setInt(2 , childId);
			statement.execute();
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
	}

	/** The statements on the categories and the products' links. */
	public synchronized ro.ixsanix.nomenclatura.db.CategoriesImpl getCategories()
	{
		if (categoriesImpl == null)
		{
			categoriesImpl = new ro.ixsanix.nomenclatura.db.CategoriesImpl(connection);
		}
		return categoriesImpl;
	}

	/** The categories as product groups (id, name, number of products, position, description); kind 1, the sale categories, is all of them. */
	public synchronized Vector getCategories(int kind)
	{
		Vector<ProductGroup> groups = new Vector<ProductGroup>();
		for (Object item : NomenclatureService.getInstance().getCategories())
		{
			CategoryRecord category = (CategoryRecord) item;
			int count = 0;
			for (Product product : products)
			{
				if (product.getIdCategorie() == category.id)
				{
					count++;
				}
			}
			groups.add(new ProductGroup(category.id , category.name , count , category.position , true , category.description));
		}
		return groups;
	}

	/** The products of the category, in name order. */
	public synchronized Vector getProducts(CategoryItem category)
	{
		Vector<Product> found = new Vector<Product>();
		for (Product product : products)
		{
			if (product.getIdCategorie() == category.id)
			{
				found.add(product);
			}
		}
		return found;
	}

	/** The sections (kind 1: the sale sections). */
	public Vector listSections(int kind)
	{
		return NomenclatureService.getInstance().loadItems(kind);
	}

	/** The products of a category (of every category for 0 or less), only the active ones when activeOnly is 1, in name order. */
	public synchronized Vector<Product> listProducts(int categoryId , int activeOnly)
	{
		Vector<Product> found = new Vector<Product>();
		try (PreparedStatement statement = connection.prepare("select id from products where (? <= 0 and id_categorie is not null or id_categorie = ?) "
				+ "and (? <> 1 or active) order by name"))
		{
			statement.setInt(1 , categoryId);
			statement.setInt(2 , categoryId);
			statement.setInt(3 , activeOnly);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					Product product = findProduct(rs.getInt(1));
					if (product != null)
					{
						found.add(product);
					}
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return found;
	}

	private void rollback(Exception e)
	{
		Logger.logException(this , e);
		try
		{
			connection.rollback();
		}
		catch (SQLException e1)
		{
			Logger.logException(this , e1);
		}
	}

	// ---- prices report: the price list, the products marked for printing, the barcode look-up ----

	/**
	 * The price list, one ProductRow per product in name order: a product sold from a stock has its
	 * stock's key and cost, the others their own key (restId) and last computed cost; tax is the VAT
	 * rate of its category, selected its print mark.
	 */
	public synchronized Vector getItems()
	{
		Vector<ProductRow> rows = new Vector<ProductRow>();
		try (PreparedStatement statement = connection.prepare("select p.id, p.cod, p.name, p.price, p.barcode, coalesce(p.id_stock, 0) as id_stock, "
				+ "coalesce(s.cost, p.cost) as cost, coalesce(t.rate, 0) as vat, m.id_product is not null as marked from products p "
				+ "left join stocks s on s.id = p.id_stock left join categories c on c.id = p.id_categorie left join taxes t on t.id = c.id_tax "
				+ "left join label_marks m on m.id_product = p.id order by p.name, p.id");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				ProductRow row = new ProductRow();
				row.id = rs.getInt("id");
				row.productId = row.id;
				row.stockId = rs.getInt("id_stock");
				row.restId = row.stockId > 0 ? 0 : row.id;
				row.name = rs.getString("name");
				row.internalCode = String.valueOf(rs.getInt("cod"));
				row.barcode = rs.getString("barcode") == null ? "" : rs.getString("barcode");
				row.price = rs.getDouble("price");
				row.lastCost = rs.getDouble("cost");
				row.tax = rs.getDouble("vat");
				row.markup = markup(row.price , row.lastCost , row.tax);
				row.selected = rs.getBoolean("marked");
				rows.add(row);
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		return rows;
	}

	/** The markup in percent of a price with VAT (rate in percent) over a cost without it: NaN for no price and cost, infinite for no cost. */
	public static double markup(double price , double cost , double vat)
	{
		return (price / ((1 + vat / 100) * cost) - 1) * 100;
	}

	/** Marks the product for printing or takes its mark off (every product for -1); commits. */
	public synchronized void setPrinted(boolean printed , int productId)
	{
		try (PreparedStatement statement = connection.prepare(printed
				? "insert into label_marks (id_product) select id from products where ? = -1 or id = ? on conflict do nothing"
				: "delete from label_marks where ? = -1 or id_product = ?"))
		{
			statement.setInt(1 , productId);
			statement.setInt(2 , productId);
			statement.execute();
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
	}

	/** Takes the print marks off these products (ids); commits. */
	public synchronized void deselect(java.util.Set products)
	{
		try (PreparedStatement statement = connection.prepare("delete from label_marks where id_product = any(?)"))
		{
			statement.setArray(1 , connection.connection.createArrayOf("integer" , products.toArray()));
			statement.execute();
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
	}

	/** The product with this barcode, or null (also for no barcode). */
	public synchronized Product findByBarcode(String barcode)
	{
		if (barcode == null || barcode.trim().length() == 0)
		{
			return null;
		}
		try (PreparedStatement statement = connection.prepare("select min(id) from products where barcode = ?"))
		{
			statement.setString(1 , barcode.trim());
			try (ResultSet rs = statement.executeQuery())
			{
				int id = rs.next() ? rs.getInt(1) : 0;
				connection.commit();
				return id == 0 ? null : findProduct(id);
			}
		}
		catch (SQLException e)
		{
			rollback(e);
			return null;
		}
	}

	// ---- clinic: the analyses' section and categories ----

	/** The section (ItemRecord) of this name, case ignored, or null. */
	public ItemRecord findSectionByName(String name)
	{
		for (Object section : NomenclatureService.getInstance().loadItems(1))
		{
			if (name != null && ((ItemRecord) section).name.equalsIgnoreCase(name.trim()))
			{
				return (ItemRecord) section;
			}
		}
		return null;
	}

	/**
	 * The categories of the section, in their order (position, name). The comparator and kind the
	 * analyses' chooser passes are not applied: its CategoryComparator orders stock rows.
	 */
	public Vector getCategories(Integer sectionId , java.util.Comparator comparator , int kind)
	{
		Vector<CategoryRecord> categories = new Vector<CategoryRecord>();
		for (Object category : NomenclatureService.getInstance().getCategories())
		{
			if (((CategoryRecord) category).sectionId == sectionId.intValue())
			{
				categories.add((CategoryRecord) category);
			}
		}
		return categories;
	}

	/** The products of the category, by name. */
	public synchronized Vector getProducts(CategoryRecord category)
	{
		Vector<Product> result = new Vector<Product>();
		for (Product product : products)
		{
			if (product.getIdCategorie() == category.id)
			{
				result.add(product);
			}
		}
		return result;
	}

	public CategoryRecord getCategoryById(int id)
	{
		return getCategory(id);
	}

	// ---- NIR: products by barcode or code, the sections new products go to ----

	/** The product with this barcode, or null. */
	public Product findProductByBarcode(String barcode)
	{
		return findProduct(productIdBy("select coalesce(min(id), 0) from products where barcode = ?" , barcode == null ? "" : barcode.trim()));
	}

	/** The product of this code (its cod, or else its barcode), or null. */
	public synchronized Product findProductByCode(String code)
	{
		String text = code == null ? "" : code.trim();
		if (text.matches("\\d{1,9}"))
		{
			for (Product product : products)
			{
				if (product.getCod() == Integer.parseInt(text))
				{
					return product;
				}
			}
		}
		return findProductByBarcode(text);
	}

	/** The product's barcode, "" when it has none. */
	public synchronized String findBarcode(int productId)
	{
		try (PreparedStatement statement = connection.prepare("select coalesce(barcode, '') from products where id = ?"))
		{
			statement.setInt(1 , productId);
			try (ResultSet rs = statement.executeQuery())
			{
				String barcode = rs.next() ? rs.getString(1) : "";
				connection.commit();
				return barcode;
			}
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			return "";
		}
	}

	private synchronized int productIdBy(String sql , String value)
	{
		try (PreparedStatement statement = connection.prepare(sql))
		{
			statement.setString(1 , value);
			try (ResultSet rs = statement.executeQuery())
			{
				int id = rs.next() ? rs.getInt(1) : 0;
				connection.commit();
				return id;
			}
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			return 0;
		}
	}

	/** The sections (kind 1, the sale sections) new products are put in. */
	public java.util.List findItems(int kind)
	{
		return NomenclatureService.getInstance().loadItems(kind);
	}

	/** A copy of the product with this id with its name on the fiscal receipt (its cash-register name, else its name), or null. */
	public Product getProduct(int id)
	{
		Product cached = findProduct(id);
		if (cached == null)
		{
			return null;
		}
		Product product = new Product();
		product.setId(id);
		product.setCod(cached.getCod());
		product.setName(cached.getName());
		product.setIdCategorie(cached.getIdCategorie());
		product.setPrice(cached.getPrice());
		try (PreparedStatement statement = connection.prepare("select coalesce(nullif(nume_casa, ''), name) from products where id = ?"))
		{
			statement.setInt(1 , id);
			try (ResultSet rs = statement.executeQuery())
			{
				product.setNumeCasa(rs.next() ? rs.getString(1) : product.getName());
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		return product;
	}

	/** The lines cod_intern|value of a text file as [code, value] (blank lines skipped); IllegalArgumentException for a malformed line. */
	private static Vector<String[]> codeLines(String file) throws java.io.IOException
	{
		Vector<String[]> lines = new Vector<String[]>();
		for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(file)))
		{
			if (line.trim().length() == 0)
			{
				continue;
			}
			Vector parts = StringUtils.split(line.trim() , '|');
			if (parts.size() != 2 || ((String) parts.get(1)).trim().length() == 0)
			{
				throw new IllegalArgumentException(line);
			}
			lines.add(new String[] { ((String) parts.get(0)).trim() , ((String) parts.get(1)).trim() });
		}
		return lines;
	}

	/**
	 * Gives the products their barcodes from a text file of lines cod_intern|cod_bare, all or
	 * nothing: false (and no change) when a line is malformed or names no product's code.
	 */
	public boolean importBarcodes(String file)
	{
		DbConnection db = DatabaseSession.getInstance();
		try (PreparedStatement update = db.prepare("update products set barcode = ? where cod = ?"))
		{
			for (String[] line : codeLines(file))
			{
				update.setString(1 , line[1]);
				update.setInt(2 , Integer.parseInt(line[0]));
				if (update.executeUpdate() == 0)
				{
					throw new IllegalArgumentException(line[0]);
				}
			}
			db.commit();
			return true;
		}
		catch (Exception e)
		{
			Logger.logException(this , e);
			try
			{
				db.rollback();
			}
			catch (SQLException e1)
			{
				Logger.logException(this , e1);
			}
			return false;
		}
	}

	/**
	 * Gives the products their sale prices, valid from today, from a text file of lines
	 * cod_intern|pret through the price change of the prices report (the stock's price for a product
	 * sold from a stock, else the product's own): false (and no change) when a line is malformed or
	 * names no product's code.
	 */
	public boolean importPrices(String file)
	{
		Vector<Product> found = new Vector<Product>();
		Vector<Double> prices = new Vector<Double>();
		try
		{
			for (String[] line : codeLines(file))
			{
				prices.add(StringUtils.parseNumber(line[1]));
				found.add(findByCode(Integer.parseInt(line[0])));
				if (found.lastElement() == null)
				{
					throw new IllegalArgumentException(line[0]);
				}
			}
		}
		catch (Exception e)
		{
			rollback(e);
			return false;
		}
		for (int i = 0; i < found.size(); i++)
		{
			changePrice(found.get(i) , prices.get(i));
		}
		return true;
	}

	/** The product's sale price from today: its stock's price for a product sold from a stock, else its own. */
	public void changePrice(Product product , double price)
	{
		int stockId = ro.ixsanix.stocks.StockLogic.getInstance().stockIndex.findStockId(product.getId());
		if (stockId > 0)
		{
			ro.ixsanix.stocks.StockLogic.getInstance().updatePrice(stockId , price , DateUtils.today() , true);
		}
		else
		{
			ro.ixsanix.restaurant.logic.RestLogic.getInstance().updatePrice(product.getId() , price , true);
		}
	}

	// ---- the imports of the actions screen: sections (items), categories and products by name or code ----

	/** The product with this internal code (read from the database, so products added in the running import count), or null. */
	public synchronized Product findByCode(int code)
	{
		try
		{
			int id = (int) connection.number("select coalesce(min(id), 0) from products where cod = ?" , code);
			if (id == 0)
			{
				return null;
			}
			Product product = findProduct(id);
			if (product == null)
			{
				product = new Product();
				product.setId(id);
				product.setCod(code);
				product.setName(productName(id));
			}
			return product;
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			return null;
		}
	}

	private String productName(int id) throws SQLException
	{
		try (PreparedStatement statement = connection.bind("select name from products where id = ?" , id); ResultSet rs = statement.executeQuery())
		{
			return rs.next() ? rs.getString(1) : "";
		}
	}

	/** The section (ItemRecord) of this name, case ignored, or null; read in the running unit of work. */
	public synchronized ItemRecord findItem(String name) throws SQLException
	{
		try (PreparedStatement statement = connection.bind("select id, name, code, value from sections where lower(name) = lower(?) order by id" , name.trim());
				ResultSet rs = statement.executeQuery())
		{
			if (!rs.next())
			{
				return null;
			}
			ItemRecord item = new ItemRecord();
			item.id = rs.getInt("id");
			item.key = item.id;
			item.name = rs.getString("name");
			item.code = rs.getString("code");
			item.value = rs.getString("value");
			return item;
		}
	}

	/** Adds a section; its id. The caller commits. */
	public synchronized int createItem(String name , String code , String value) throws SQLException
	{
		return (int) connection.number("insert into sections (name, code, value) values (?, ?, ?) returning id" , name.trim() , code , value);
	}

	/** The category of this name (case ignored), in this section when one is given, or null; read in the running unit of work. */
	public synchronized CategoryRecord findCategory(String name , Integer sectionId) throws SQLException
	{
		try (PreparedStatement statement = connection.bind("select id, name, position, coalesce(id_tax, 0), coalesce(id_section, 0) from categories "
				+ "where lower(name) = lower(?) and (cast(? as int) is null or id_section = ?) order by id" , name.trim() , sectionId , sectionId);
				ResultSet rs = statement.executeQuery())
		{
			if (!rs.next())
			{
				return null;
			}
			CategoryRecord category = new CategoryRecord();
			category.id = rs.getInt(1);
			category.name = rs.getString(2);
			category.position = rs.getInt(3);
			category.taxGroupId = rs.getInt(4);
			category.sectionId = rs.getInt(5);
			return category;
		}
	}

	/** Adds a category at the end of the order, in the unit of work of tx (which the caller commits). */
	public synchronized CategoryRecord createCategory(int sectionId , String name , int rgb , String description , DbConnection tx , boolean deductible ,
			double amount) throws SQLException
	{
		CategoryRecord category = new CategoryRecord();
		category.id = (int) tx.number("insert into categories (id_section, name, color, description, deductible, amount, position) values (?, ?, ?, ?, ?, ?, "
				+ "(select coalesce(max(position), 0) + 1 from categories)) returning id" , sectionId > 0 ? sectionId : null , name.trim() , rgb ,
				description , deductible ? 1 : 0 , amount);
		category.name = name.trim();
		category.sectionId = sectionId;
		category.colorRgb = rgb;
		category.description = description;
		return category;
	}

	/** The internal code after the highest one in use (read in the running unit of work). */
	public synchronized int nextOrder() throws SQLException
	{
		return (int) connection.number("select coalesce(max(cod), 0) + 1 from products");
	}

	// ---- the generic value order of the Primary/Secondary/Tertiary comparators ----

	/**
	 * Orders two values: null first, numbers by value, dates in time order, other values of one
	 * Comparable class by their own order, anything else by its text (case ignored).
	 */
	public static int compare(Object a , Object b)
	{
		if (a == null || b == null)
		{
			return (a == null ? 0 : 1) - (b == null ? 0 : 1);
		}
		if (a instanceof Number && b instanceof Number)
		{
			return Double.compare(((Number) a).doubleValue() , ((Number) b).doubleValue());
		}
		if (a instanceof Comparable && !(a instanceof String) && a.getClass() == b.getClass())
		{
			return ((Comparable) a).compareTo(b);
		}
		int order = a.toString().compareToIgnoreCase(b.toString());
		return order != 0 ? order : a.toString().compareTo(b.toString());
	}

	/** The reverse of compare: the second press on a column sorts it descending. */
	public static int compareSecondary(Object a , Object b)
	{
		return compare(b , a);
	}
}
