/*
 * The prepared statements on table mod_preparare (preparation modes): insert of a name, rename by
 * id and the list in name order.
 */
package ro.ixsanix.restaurant.store.cl;

import java.sql.PreparedStatement;

import unnamed.DbConnection;

public class ModPreparareDao
{
	public final PreparedStatement insertStatement;
	public final PreparedStatement updateStatement;
	public final PreparedStatement listStatement;

	public ModPreparareDao(DbConnection connection)
	{
		insertStatement = connection.prepare("insert into mod_preparare (name) values (?)");
		updateStatement = connection.prepare("update mod_preparare set name = ? where id = ?");
		listStatement = connection.prepare("select id, name from mod_preparare order by name");
	}
}
