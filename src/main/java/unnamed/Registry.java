/*
 * The registry of the products' tags (table tags): its statements (TagsImpl), the unit of work
 * they run in (db) and the tags read in name order.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.utils.tags.db.TagsImpl;
import ro.prinezo.utils.noarch.Logger;

public final class Registry
{
	private static Registry instance;

	public final DbTransaction db;

	private final TagsImpl tagsImpl;

	public static synchronized Registry getInstance()
	{
		if (instance == null)
		{
			instance = new Registry(new DbTransaction(DatabaseSession.getInstance().connection));
		}
		return instance;
	}

	private Registry(DbTransaction db)
	{
		this.db = db;
		this.tagsImpl = new TagsImpl(db);
	}

	public TagsImpl getTagsImpl()
	{
		return tagsImpl;
	}

	public synchronized Vector getTags()
	{
		Vector<TagRecord> tags = new Vector<TagRecord>();
		try (ResultSet rs = tagsImpl.listStatement.executeQuery())
		{
			while (rs.next())
			{
				TagRecord tag = new TagRecord();
				tag.id = rs.getInt("id");
				tag.name = rs.getString("name");
				tags.add(tag);
			}
			db.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return tags;
	}

	// ---- accounting reports: the categories of their filters ----

	/** The product categories (CategoryItem), in name order. */
	public synchronized Vector listCategories()
	{
		Vector<CategoryItem> categories = new Vector<CategoryItem>();
		try (java.sql.PreparedStatement statement = DatabaseSession.getInstance().prepare("select id, name from categories order by name");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				CategoryItem category = new CategoryItem();
				category.id = rs.getInt(1);
				category.name = rs.getString(2);
				categories.add(category);
			}
			DatabaseSession.getInstance().commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return categories;
	}
}
