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
}
