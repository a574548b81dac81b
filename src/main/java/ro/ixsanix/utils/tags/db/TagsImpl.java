/*
 * The prepared statements on table tags: the list in name order and the delete by id.
 */
package ro.ixsanix.utils.tags.db;

import java.sql.PreparedStatement;

import unnamed.DbConnection;

public class TagsImpl
{
	public final PreparedStatement listStatement;
	public final PreparedStatement deleteStatement;

	public TagsImpl(DbConnection connection)
	{
		listStatement = connection.prepare("select id, name from tags order by name");
		deleteStatement = connection.prepare("delete from tags where id = ?");
	}
}
