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
}
