/*
 * The prepared statements on table section_stores (which stores a section's sales take stock
 * from): deleteStatement empties it, updateStatement adds a row (store, section, the section's
 * warehouse).
 */
package ro.ixsanix.stocks.db;

import java.sql.PreparedStatement;

import unnamed.DbConnection;

public class PosImpl
{
	public final PreparedStatement deleteStatement;
	public final PreparedStatement updateStatement;

	public PosImpl(DbConnection connection)
	{
		deleteStatement = connection.prepare("delete from section_stores");
		updateStatement = connection.prepare("insert into section_stores (id_store, id_section, id_warehouse) values (?, ?, ?)");
	}
}
