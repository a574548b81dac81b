/*
 * What the product editor reads around a product: its full values, the stock items its recipe may
 * take, the products linked to it (table product_links: the services among them are its warranty
 * products, the others its related products) and its attributes. db is the unit of work the
 * callers commit and end.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.nomenclatura.db.CategoriesImpl;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.Logger;

public final class CategoryService
{
	/** The article type of the services (ArticleItem id). */
	private static final int SERVICE_TYPE = 3;

	private static CategoryService instance;

	public final DbTransaction db;

	private CategoriesImpl categories;

	public static synchronized CategoryService getInstance()
	{
		if (instance == null)
		{
			instance = new CategoryService(new DbTransaction(DatabaseSession.getInstance().connection));
		}
		return instance;
	}

	private CategoryService(DbTransaction db)
	{
		this.db = db;
	}

	public synchronized CategoriesImpl getCategories()
	{
		if (categories == null)
		{
			categories = new CategoriesImpl(db);
		}
		return categories;
	}

	/** The product with all its values, or null. */
	public Product getProduct(int productId)
	{
		return RestLogic.getInstance().productsDao.getProduct(productId);
	}

	/** The stock items, read again; they are kept for all stores (-1) as one kind (1). */
	public Vector getStockEntries(int storeId , int kind)
	{
		StockLogic.getInstance().loadStocks();
		return StockLogic.getInstance().getStockItems();
	}

	public Vector getRelatedProducts(Product product)
	{
		return linkedProducts(product.getId() , false);
	}

	public Vector getWarrantyProducts(Product product)
	{
		return linkedProducts(product.getId() , true);
	}

	/** The warranty product is no longer linked to the product; commits. */
	public synchronized void removeWarrantyProduct(int productId , int warrantyId)
	{
		try (PreparedStatement statement = db.prepare("delete from product_links where id_product = ? and id_linked = ?"))
		{
			statement.setInt(1 , productId);
			statement.setInt(2 , warrantyId);
			statement.execute();
			db.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		finally
		{
			db.endTransaction();
		}
	}

	/** Every attribute with the product's value for it (empty when it has none; all empty for -1). */
	public synchronized Vector getAttributes(int productId)
	{
		Vector<ProductAttribute> attributes = new Vector<ProductAttribute>();
		try (PreparedStatement statement = db.prepare("select a.id, a.name, coalesce(v.value, '') as value from attributes a "
				+ "left join product_attributes v on v.id_attribute = a.id and v.id_product = ? order by a.name"))
		{
			statement.setInt(1 , productId);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					ProductAttribute attribute = new ProductAttribute();
					attribute.id = rs.getInt("id");
					attribute.name = rs.getString("name");
					attribute.value = rs.getString("value");
					attributes.add(attribute);
				}
			}
			db.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		return attributes;
	}

	private synchronized Vector linkedProducts(int productId , boolean services)
	{
		Vector<Product> products = new Vector<Product>();
		try (PreparedStatement statement = db.prepare("select p.id, p.cod, p.name, p.id_categorie, p.price from product_links l "
				+ "join products p on p.id = l.id_linked where l.id_product = ? and (p.id_article_type = ?) = ? order by p.name"))
		{
			statement.setInt(1 , productId);
			statement.setInt(2 , SERVICE_TYPE);
			statement.setBoolean(3 , services);
			try (ResultSet rs = statement.executeQuery())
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
			db.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		return products;
	}

	private void rollback(SQLException e)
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
	}
}
