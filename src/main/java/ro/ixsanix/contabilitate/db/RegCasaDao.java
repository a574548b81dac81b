/*
 * Statements of the cash register: deletes a supplier document (a payment out of the register) with
 * what it paid of the invoices (1 id). The callers bind, run and commit it.
 */
package ro.ixsanix.contabilitate.db;

import java.sql.PreparedStatement;

import unnamed.DbConnection;

public final class RegCasaDao
{
	public final PreparedStatement deleteStatement;

	public RegCasaDao(DbConnection connection)
	{
		deleteStatement = connection.prepare("delete from supplier_documents where id = ?");
	}
}
