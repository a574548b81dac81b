/*
 * The products and their recipes in the database (tables products, recipe_lines,
 * product_attributes). A product is sold either from a stock item (products.id_stock) or by its
 * recipe, whose key is the product's own id; a recipe line takes a stock item (id_stock) or another
 * product (id_ingredient). The methods that commit say so; the others leave it to the caller.
 */
package ro.ixsanix.restaurant.store.cl;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.Logger;
import unnamed.ComparatorUtil;
import unnamed.Database;
import unnamed.DbConnection;
import unnamed.MissingFieldsException;
import unnamed.ProductAttribute;
import unnamed.ProfileSettings;
import unnamed.Recipe;
import unnamed.RecipeItem;
import unnamed.RecipeItem2;
import unnamed.StockLine;
import unnamed.UiStrings;

public class RestProductsImpl
{
	/** Deletes all the lines of a recipe (parameter: the recipe's key). */
	public final PreparedStatement deleteRecipeStatement;
	/** Sets a product's article type (parameters: type id, product id). */
	public final PreparedStatement updateTypeStatement;

	private final DbConnection connection;

	public RestProductsImpl(DbConnection connection)
	{
		this.connection = connection;
		deleteRecipeStatement = connection.prepare("delete from recipe_lines where id_product = ?");
		updateTypeStatement = connection.prepare("update products set id_article_type = ? where id = ?");
	}

	// ---- recipes ----

	/** The recipes (products sold by their recipe) of a category (all for 0 or less); active 1 or 0 filters, -1 takes all. */
	public synchronized Vector getRecipes(int categoryId , int active)
	{
		Vector<RecipeItem> recipes = new Vector<RecipeItem>();
		try (PreparedStatement statement = connection.prepare("select id, cod, name, price, uz_intern from products where id_stock is null "
				+ "and (? <= 0 or id_categorie = ?) and (? < 0 or active = (? = 1)) order by name, id"))
		{
			statement.setInt(1 , categoryId);
			statement.setInt(2 , categoryId);
			statement.setInt(3 , active);
			statement.setInt(4 , active);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					int id = rs.getInt("id");
					// the recipe's key goes where the transform into a finished product reads it
					RecipeItem item = new RecipeItem(rs.getString("name") , String.valueOf(rs.getInt("cod")) , rs.getDouble("price") , id , id ,
							rs.getBoolean("uz_intern"));
					item.id = id;
					recipes.add(item);
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		return recipes;
	}

	/** The key of the product's recipe (its id) when it is sold by a recipe, else 0. */
	public int getRecipeId(int productId)
	{
		return (int) number("select coalesce(max(id), 0) from products where id = ? and id_stock is null" , productId);
	}

	/** The code of the goods a product is sold from: its stock item's id, 0 for a recipe product. */
	public int getProductCode(int productId)
	{
		return (int) number("select coalesce(max(id_stock), 0) from products where id = ?" , productId);
	}

	/** The id of the first product of this name, or -1. */
	public int findProductId(String name)
	{
		return (int) number("select coalesce(min(id), -1) from products where name = ?" , name);
	}

	/** The recipe's lines in their order (stock lines: code = stock id, unit of the stock; product lines: unit buc). */
	public synchronized Vector getLines(int recipeId)
	{
		Vector<RecipeItem2> lines = new Vector<RecipeItem2>();
		try (PreparedStatement statement = connection.prepare("select r.id, r.id_stock, r.id_ingredient, r.quantity, r.note, "
				+ "coalesce(s.name, p.name) as name, u.name as unit from recipe_lines r left join stocks s on s.id = r.id_stock "
				+ "left join units u on u.id = s.id_unit left join products p on p.id = r.id_ingredient where r.id_product = ? order by r.position, r.id"))
		{
			statement.setInt(1 , recipeId);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					RecipeItem2 line = new RecipeItem2();
					line.id = rs.getInt("id");
					int stockId = rs.getInt("id_stock");
					boolean stock = !rs.wasNull();
					line.stockId = stock ? stockId : -1;
					line.code = stock ? stockId : 0;
					line.productId = stock ? -1 : rs.getInt("id_ingredient");
					line.itemType = stock ? 1 : 2;
					line.name = rs.getString("name");
					line.quantity = rs.getDouble("quantity");
					line.unit = stock ? rs.getString("unit") : UiStrings.buc;
					line.note = rs.getString("note");
					lines.add(line);
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		return lines;
	}

	/** The recipe's lines as stock lines: id, stock (-1 for a product line), product (-1 for a stock line), quantity. */
	public synchronized Vector getRecipeLines(int recipeId) throws SQLException
	{
		Vector<StockLine> lines = new Vector<StockLine>();
		try (PreparedStatement statement = connection.prepare("select id, id_stock, id_ingredient, quantity from recipe_lines where id_product = ? order by position, id"))
		{
			statement.setInt(1 , recipeId);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					StockLine line = new StockLine();
					line.id = rs.getInt("id");
					line.stock = rs.getObject("id_stock") == null ? -1 : rs.getInt("id_stock");
					line.product = rs.getObject("id_ingredient") == null ? -1 : rs.getInt("id_ingredient");
					line.quantity = rs.getDouble("quantity");
					lines.add(line);
				}
			}
		}
		return lines;
	}

	public synchronized void deleteRecipeLine(int lineId) throws SQLException
	{
		connection.execute("delete from recipe_lines where id = ?" , lineId);
	}

	/** Adds a line (a stock item, or a product when stockId is not positive) at this position; the caller commits. */
	public synchronized void addLine(int recipeId , int position , int stockId , int productId , double quantity , String note) throws SQLException
	{
		try (PreparedStatement statement = connection.prepare("insert into recipe_lines (id_product, position, id_stock, id_ingredient, quantity, note) "
				+ "values (?, ?, ?, ?, ?, ?)"))
		{
			statement.setInt(1 , recipeId);
			statement.setInt(2 , position);
			if (stockId > 0)
			{
				statement.setInt(3 , stockId);
				statement.setNull(4 , Types.INTEGER);
			}
			else
			{
				statement.setNull(3 , Types.INTEGER);
				statement.setInt(4 , productId);
			}
			statement.setDouble(5 , quantity);
			statement.setString(6 , note);
			statement.execute();
		}
	}

	/** The position after the recipe's last line. */
	public int nextPosition(int recipeId)
	{
		return (int) number("select coalesce(max(position), 0) + 1 from recipe_lines where id_product = ?" , recipeId);
	}

	public boolean isInRecipe(int productId , int recipeId)
	{
		return number("select count(*) from recipe_lines where id_product = ? and id_ingredient = ?" , recipeId , productId) > 0;
	}

	/**
	 * Takes the first line of the recipe with this type (1 stock, 2 product), name and quantity out
	 * of it and commits; false when there is no such line.
	 */
	public synchronized boolean removeLine(int recipeId , int itemType , String itemName , double quantity)
	{
		for (Object item : getLines(recipeId))
		{
			RecipeItem2 line = (RecipeItem2) item;
			if (line.itemType == itemType && line.name.equals(itemName) && Math.abs(line.quantity - quantity) < 0.0005)
			{
				try
				{
					deleteRecipeLine(line.id);
					connection.commit();
					return true;
				}
				catch (SQLException e)
				{
					rollback(e);
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * The recipe's cost: each line's quantity times its unit cost (a stock line: the price of its
	 * code in the profile's price type; a product line: its own recipe's cost, or the price of the
	 * goods it is sold from). The lines are added to lines; a line without a cost is named in
	 * missing, which is thrown when it names any.
	 */
	public double computeCost(int recipeId , MissingFieldsException missing , Vector lines) throws MissingFieldsException
	{
		double cost = cost(recipeId , missing , lines , 0);
		if (missing.missing.size() > 0)
		{
			throw missing;
		}
		return cost;
	}

	private double cost(int recipeId , MissingFieldsException missing , Vector lines , int depth)
	{
		Vector own = getLines(recipeId);
		if (lines != null)
		{
			lines.addAll(own);
		}
		double cost = 0;
		int priceType = ProfileSettings.getInstance().priceType;
		for (Object item : own)
		{
			RecipeItem2 line = (RecipeItem2) item;
			double unitCost;
			if (line.stockId > 0)
			{
				unitCost = Database.getInstance().priceOf(line.code , priceType);
			}
			else if (getRecipeId(line.productId) > 0 && depth < 10)
			{
				unitCost = cost(line.productId , missing , null , depth + 1);
			}
			else
			{
				unitCost = Database.getInstance().priceOf(getProductCode(line.productId) , priceType);
			}
			if (unitCost <= 0)
			{
				missing.addMissing(line.name);
			}
			cost += line.quantity * unitCost;
		}
		return cost;
	}

	/** The recipes that take the stock item, each with the quantity it takes (Recipe: recipe key, name, quantity). */
	public synchronized Vector getRecipesWithStock(int stockId)
	{
		Vector<Recipe> recipes = new Vector<Recipe>();
		try (PreparedStatement statement = connection.prepare("select p.id, p.name, r.quantity from recipe_lines r join products p on p.id = r.id_product "
				+ "where r.id_stock = ? order by p.name"))
		{
			statement.setInt(1 , stockId);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					Recipe recipe = new Recipe();
					recipe.id = rs.getInt("id");
					recipe.name = rs.getString("name");
					recipe.quantity = rs.getDouble("quantity");
					recipes.add(recipe);
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		return recipes;
	}

	// ---- products ----

	/** A product with all its values, or null. */
	public synchronized Product getProduct(int productId)
	{
		try (PreparedStatement statement = connection.prepare("select * from products where id = ?"))
		{
			statement.setInt(1 , productId);
			try (ResultSet rs = statement.executeQuery())
			{
				Product product = null;
				if (rs.next())
				{
					product = new Product();
					product.setId(rs.getInt("id"));
					product.setCod(rs.getInt("cod"));
					product.setName(rs.getString("name"));
					product.setIdCategorie(rs.getInt("id_categorie"));
					product.setPrice(rs.getDouble("price"));
					product.setNumeCasa(rs.getString("nume_casa"));
					product.setNumeSectie(rs.getString("nume_sectie"));
					product.setLiber1(rs.getString("liber1"));
					product.setLiber2(rs.getString("liber2"));
					product.setNote(rs.getString("note"));
					product.setUzIntern(rs.getBoolean("uz_intern"));
					product.setExportCantar(rs.getBoolean("export_cantar"));
					product.setActive(rs.getBoolean("active"));
					product.setTypeId(rs.getInt("id_article_type"));
				}
				connection.commit();
				return product;
			}
		}
		catch (SQLException e)
		{
			rollback(e);
			return null;
		}
	}

	/** Adds a product sold by its recipe; its id. The caller commits. */
	public synchronized int insertRecipeProduct(int categoryId , String name , double price , int code , String house , String section , String liber1 ,
			String liber2 , String note , boolean uzIntern , boolean active , boolean weigh , String barcode , int typeId) throws SQLException
	{
		return insert("insert into products (id_categorie, name, price, cod, nume_casa, nume_sectie, liber1, liber2, note, uz_intern, active, "
				+ "export_cantar, barcode, id_article_type) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) returning id" , categoryId , name , price , code ,
				house , section , liber1 , liber2 , note , uzIntern , active , weigh , barcode , typeId);
	}

	/** Writes the product's values (code, name, category, price, names, free fields, flags); the caller commits. */
	public synchronized void updateProduct(Product product , double price) throws SQLException
	{
		connection.execute("update products set cod = ?, name = ?, id_categorie = ?, price = ?, nume_casa = ?, nume_sectie = ?, liber1 = ?, liber2 = ?, "
				+ "uz_intern = ?, export_cantar = ? where id = ?" , product.getCod() , product.getName() , product.getIdCategorie() , price ,
				product.getNumeCasa() , product.getNumeSectie() , product.getLiber1() , product.getLiber2() , product.isUzIntern() ,
				product.isExportCantar() , product.getId());
	}

	/** The product's sale price; the caller commits. */
	public synchronized void updatePrice(int productId , double price) throws SQLException
	{
		connection.execute("update products set price = ? where id = ?" , price , productId);
	}

	/** The product's price, category and internal-use flag; the caller commits. */
	public synchronized void updatePrice(int productId , double price , int categoryId , boolean uzIntern) throws SQLException
	{
		connection.execute("update products set price = ?, id_categorie = ?, uz_intern = ? where id = ?" , price , categoryId , uzIntern , productId);
	}

	public synchronized void updateNote(int productId , String note) throws SQLException
	{
		connection.execute("update products set note = ? where id = ?" , note , productId);
	}

	public synchronized void updateActive(int productId , boolean active) throws SQLException
	{
		connection.execute("update products set active = ? where id = ?" , active , productId);
	}

	/** The product's attributes: those with a value are kept, the others removed; the caller commits. */
	public synchronized void saveAttributes(int productId , Vector attributes) throws SQLException
	{
		connection.execute("delete from product_attributes where id_product = ?" , productId);
		for (Object item : attributes)
		{
			ProductAttribute attribute = (ProductAttribute) item;
			if (attribute.value != null && attribute.value.trim().length() > 0)
			{
				connection.execute("insert into product_attributes (id_product, id_attribute, value) values (?, ?, ?)" , productId , attribute.id , attribute.value);
			}
		}
	}

	/** Stores the picture file in the product (nothing for a null file); the caller commits. */
	public synchronized void savePicture(int productId , String pictureFile) throws SQLException
	{
		if (pictureFile == null)
		{
			return;
		}
		try
		{
			byte[] data = Files.readAllBytes(Paths.get(pictureFile));
			connection.execute("update products set picture = ?, picture_name = ? where id = ?" , data , Paths.get(pictureFile).getFileName().toString() , productId);
		}
		catch (IOException e)
		{
			throw new SQLException("picture " + pictureFile + " not read" , e);
		}
	}

	/**
	 * A goods item (table stocks: name, unit, quantity, cost, price) that a product can be sold
	 * from; its id. byPiece: the goods are sold by the piece, as all goods made here are. The caller
	 * commits.
	 */
	public synchronized int insertProduct(String name , int unitId , double quantity , double cost , double price , boolean byPiece) throws SQLException
	{
		return insert("insert into stocks (name, id_unit, quantity, cost, price) values (?, ?, ?, ?, ?) returning id" , name , unitId , quantity ,
				cost , price);
	}

	/** The product is sold from the goods item (stock id) from now on; the caller commits. */
	public synchronized void replaceProduct(int stockId , int productId) throws SQLException
	{
		connection.execute("update products set id_stock = ? where id = ?" , stockId , productId);
	}

	/** The product store and the stocks read the products and goods again. */
	public void reloadProduct(int id)
	{
		ComparatorUtil.getInstance().reload();
		StockLogic.getInstance().loadStocks();
	}

	/** Deletes the product (its recipe lines, links and attributes go with it); the caller commits. */
	public synchronized void deleteProduct(Product product) throws SQLException
	{
		connection.execute("delete from products where id = ?" , product.getId());
	}

	/** Deletes the recipe's lines and commits; the product store reads the products again. */
	public synchronized void deleteRecipe(int recipeId)
	{
		try
		{
			deleteRecipeStatement.setInt(1 , recipeId);
			deleteRecipeStatement.execute();
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		ComparatorUtil.getInstance().reload();
	}

	/** Tells the logic's listeners of this event that an object (a product) changed. */
	public void notifyObjectListeners(int event , Object changed)
	{
		Logger.logDebugVerbose(this , "event " + event + " : " + changed);
		RestLogic.getInstance().notifyListeners(event);
	}

	// ---- helpers ----

	/** The first column of the first row of the select (0 when there is none). */
	private synchronized double number(String sql , Object... values)
	{
		try (PreparedStatement statement = connection.bind(sql , values); ResultSet rs = statement.executeQuery())
		{
			double value = rs.next() ? rs.getDouble(1) : 0;
			connection.commit();
			return value;
		}
		catch (SQLException e)
		{
			rollback(e);
			return 0;
		}
	}

	/** Runs an insert ... returning id; the new id. */
	private int insert(String sql , Object... values) throws SQLException
	{
		try (PreparedStatement statement = connection.bind(sql , values); ResultSet rs = statement.executeQuery())
		{
			rs.next();
			return rs.getInt(1);
		}
	}

	private void rollback(SQLException e)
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
}
