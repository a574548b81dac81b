/*
 * The supplier invoices of the supplier register: the invoices of a supplier (of all when 0) with
 * what is paid of them; marks an invoice as paid before the program (1 flag, 2 invoice id: its
 * payments stay out of the register), and deletes an invoice with what was paid of it. The
 * callers commit the changes.
 */
package ro.ixsanix.contabilitate.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;
import unnamed.DbConnection;
import unnamed.InvoiceRow;

public final class FacturiDao
{
	public final PreparedStatement markPriorPaymentsStatement;
	private final PreparedStatement deleteStatement;
	private final DbConnection connection;

	public FacturiDao(DbConnection connection)
	{
		this.connection = connection;
		markPriorPaymentsStatement = connection.prepare("update supplier_invoices set prior_paid = ? where id = ?");
		deleteStatement = connection.prepare("delete from supplier_invoices where id = ?");
	}

	public void deleteInvoice(int invoiceId) throws SQLException
	{
		deleteStatement.setInt(1 , invoiceId);
		deleteStatement.execute();
	}

	public Vector invoiceRows(int supplierId)
	{
		Vector rows = new Vector();
		try (PreparedStatement statement = connection.prepare("select i.id, i.id_supplier, i.series, i.number, i.issued, i.net, i.vat, i.total, "
				+ "coalesce(i.description, ''), i.prior_paid, coalesce((select sum(p.amount) from supplier_payments p where p.id_invoice = i.id), 0), "
				+ "exists (select 1 from nirs n where n.id_invoice = i.id) from supplier_invoices i where ? = 0 or i.id_supplier = ? order by i.issued, i.id"))
		{
			statement.setInt(1 , supplierId);
			statement.setInt(2 , supplierId);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					InvoiceRow row = new InvoiceRow();
					row.id = rs.getInt(1);
					row.invoiceId = row.id;
					row.supplierId = rs.getInt(2);
					row.series = rs.getString(3);
					row.number = (row.series + " " + rs.getString(4)).trim();
					row.invoiceNumber = rs.getString(4);
					row.date = rs.getTimestamp(5);
					row.base = rs.getDouble(6);
					row.netAmount = row.base;
					row.vat = rs.getDouble(7);
					row.vatAmount = row.vat;
					row.total = rs.getDouble(8);
					row.description = rs.getString(9);
					row.storedPaid = rs.getInt(10) == 1 ? row.total : rs.getDouble(11);
					row.paid = row.storedPaid;
					row.proposedPrice = Math.round((row.total - row.storedPaid) * 100) / 100.0;
					row.hasNir = rs.getBoolean(12);
					rows.add(row);
				}
			}
			connection.commit();
		}
		catch (SQLException e)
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
		return rows;
	}
}
