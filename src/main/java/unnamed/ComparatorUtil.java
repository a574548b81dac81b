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

	public Product getProduct(int id)
	{
		return findProduct(id);
	}
}
