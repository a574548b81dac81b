/*
 * The simple stocks (table simple_stocks): a quantity per stock and location. It finds them,
 * inserts a missing stock and location pair, sets a quantity (quantityUpdate: quantity, stock id,
 * location id) and, on flush, writes back the quantities changed since they were read. The caller
 * commits.
 */
package ro.ixsanix.simplestocks.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import unnamed.DbConnection;
import unnamed.StockEntry2;

public final class SimpleStocksDao
{
	public final PreparedStatement quantityUpdate;
	private final PreparedStatement insertStatement;
	private final PreparedStatement findStatement;
	private final Map<String, StockEntry2> read = new HashMap<String, StockEntry2>();

	public SimpleStocksDao(DbConnection connection)
	{
		quantityUpdate = connection.prepare("update simple_stocks set quantity = ? where id_stock = ? and id_location = ?");
		insertStatement = connection.prepare("insert into simple_stocks (id_stock, id_location) values (?, ?) on conflict do nothing");
		findStatement = connection.prepare("select q.id_stock, q.id_location, q.quantity, s.name from simple_stocks q join stocks s on s.id = q.id_stock "
				+ "where (? = -1 or q.id_location = ?) and (? = -1 or q.id_stock = ?) and (? = -1 or q.id_location = ?) order by s.name, q.id_location");
	}

	/**
	 * The entries at the location of the stock (-1: any), also kept at the location of the filter
	 * (-1: any).
	 */
	public synchronized Vector findStocks(int locationId , int stockId , int filterLocationId) throws SQLException
	{
		int[] values = { locationId, locationId, stockId, stockId, filterLocationId, filterLocationId };
		for (int i = 0; i < values.length; i++)
		{
			findStatement.setInt(i + 1 , values[i]);
		}
		Vector<StockEntry2> entries = new Vector<StockEntry2>();
		try (ResultSet rs = findStatement.executeQuery())
		{
			while (rs.next())
			{
				StockEntry2 entry = new StockEntry2();
				entry.stockId = rs.getInt("id_stock");
				entry.locationId = rs.getInt("id_location");
				entry.quantity = rs.getDouble("quantity");
				entry.loadedQuantity = entry.quantity;
				entry.name = rs.getString("name");
				read.put(entry.stockId + "_" + entry.locationId , entry);
				entries.add(entry);
			}
		}
		return entries;
	}

	/** A row for the pair, at quantity 0, unless it is there. */
	public synchronized void insertStock(int stockId , int locationId) throws SQLException
	{
		insertStatement.setInt(1 , stockId);
		insertStatement.setInt(2 , locationId);
		insertStatement.execute();
	}

	/** Stores the entry: its row is made when missing and its quantity set. */
	public synchronized void save(StockEntry2 entry) throws SQLException
	{
		insertStock(entry.stockId , entry.locationId);
		quantityUpdate.setDouble(1 , entry.quantity);
		quantityUpdate.setInt(2 , entry.stockId);
		quantityUpdate.setInt(3 , entry.locationId);
		quantityUpdate.executeUpdate();
		entry.loadedQuantity = entry.quantity;
		read.put(entry.stockId + "_" + entry.locationId , entry);
	}

	/** Writes the quantities of the entries read here that were changed since. */
	public synchronized void flush() throws SQLException
	{
		for (StockEntry2 entry : read.values())
		{
			if (entry.quantity != entry.loadedQuantity)
			{
				save(entry);
			}
		}
		read.clear();
	}
}
