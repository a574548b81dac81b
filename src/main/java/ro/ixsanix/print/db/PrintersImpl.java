/*
 * The printers (table printers: the name of the device each one prints on) and what each prints:
 * products by id (printer_products), pairs of keys such as section and location (printer_pairs)
 * and single keys such as a location (printer_locations). The statements are public: the printers
 * screen binds and runs them, and the report manager's transaction commits them.
 */
package ro.ixsanix.print.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import unnamed.DbConnection;
import unnamed.PreparedStatementOwner;
import unnamed.ReportManager;
import unnamed.SelectionItem;

public final class PrintersImpl implements PreparedStatementOwner
{
	private final DbConnection connection;

	public PreparedStatement updatePrinterName;
	public PreparedStatement deleteIdSelections;
	public PreparedStatement insertIdSelection;
	public PreparedStatement deletePairSelections;
	public PreparedStatement insertPairSelection;
	public PreparedStatement deleteSingleSelections;
	public PreparedStatement insertSingleSelection;
	private PreparedStatement printersStatement;
	private PreparedStatement idSelectionsStatement;
	private PreparedStatement pairSelectionsStatement;
	private PreparedStatement singleSelectionsStatement;

	public PrintersImpl(DbConnection connection)
	{
		this.connection = connection;
		buildPreparedStatements();
	}

	@Override
	public void buildPreparedStatements()
	{
		updatePrinterName = connection.prepare("update printers set name = ? where id = ?");
		deleteIdSelections = connection.prepare("delete from printer_products where printer_id = ?");
		insertIdSelection = connection.prepare("insert into printer_products (product_id, printer_id) values (?, ?)");
		deletePairSelections = connection.prepare("delete from printer_pairs where printer_id = ?");
		insertPairSelection = connection.prepare("insert into printer_pairs (type_id, printer_id, sub_id) values (?, ?, ?)");
		deleteSingleSelections = connection.prepare("delete from printer_locations where printer_id = ?");
		insertSingleSelection = connection.prepare("insert into printer_locations (printer_id, location_id) values (?, ?)");
		printersStatement = connection.prepare("select id, name from printers order by id");
		idSelectionsStatement = connection.prepare("select printer_id, product_id from printer_products");
		pairSelectionsStatement = connection.prepare("select printer_id, type_id, sub_id from printer_pairs");
		singleSelectionsStatement = connection.prepare("select printer_id, location_id from printer_locations");
	}

	/** The printers by id, each with what it prints. */
	public synchronized Vector<SelectionItem> loadPrinters() throws SQLException
	{
		Vector<SelectionItem> printers = new Vector<SelectionItem>();
		try
		{
			try (ResultSet rs = printersStatement.executeQuery())
			{
				while (rs.next())
				{
					SelectionItem printer = new SelectionItem();
					printer.id = rs.getInt(1);
					printer.value = rs.getString(2);
					printers.add(printer);
				}
			}
			try (ResultSet rs = idSelectionsStatement.executeQuery())
			{
				while (rs.next())
				{
					SelectionItem printer = find(printers , rs.getInt(1));
					printer.idSelections.put(rs.getInt(2) , Boolean.TRUE);
				}
			}
			try (ResultSet rs = pairSelectionsStatement.executeQuery())
			{
				while (rs.next())
				{
					SelectionItem printer = find(printers , rs.getInt(1));
					printer.pairSelections.put(ReportManager.pairKey(rs.getInt(2) , rs.getInt(3)) , Boolean.TRUE);
				}
			}
			try (ResultSet rs = singleSelectionsStatement.executeQuery())
			{
				while (rs.next())
				{
					SelectionItem printer = find(printers , rs.getInt(1));
					printer.singleSelections.put(ReportManager.singleKey(rs.getInt(2)) , Boolean.TRUE);
				}
			}
			connection.commit();
			return printers;
		}
		catch (SQLException e)
		{
			connection.rollback();
			throw e;
		}
	}

	private static SelectionItem find(Vector<SelectionItem> printers , int id)
	{
		for (SelectionItem printer : printers)
		{
			if (printer.id == id)
			{
				return printer;
			}
		}
		return null;
	}
}
