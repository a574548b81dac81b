/*
 * The stock management: the stock items (table stocks) with their quantities, loaded at start by
 * StartupThread and kept; the sales and invoicing logic are handed in by the start.
 */
package ro.ixsanix.stocks;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;
import unnamed.DatabaseSession;
import unnamed.DbConnection;

public final class StockLogic
{
	/** How an entry counts: done, a firm order, or temporary (an offer). */
	public enum COMANDA_TYPE
	{
		EFECTUAT, COMANDA_FERMA, TEMPORARA
	}

	private static StockLogic instance;

	public RestLogic salesLogic;
	public RestLogic restLogic;
	public RestLogic invoiceLogic;

	public final DbConnection transaction;

	private final Vector<Stock> stocks = new Vector<Stock>();
	private final PreparedStatement quantityStatement;

	public static synchronized StockLogic getInstance()
	{
		if (instance == null)
		{
			instance = new StockLogic(DatabaseSession.getInstance());
		}
		return instance;
	}

	public static StockLogic get()
	{
		return getInstance();
	}

	private StockLogic(DbConnection connection)
	{
		this.transaction = connection;
		quantityStatement = connection.prepare("select quantity from stocks where id = ?");
	}

	/** Reads the stock items again. */
	public synchronized void loadStocks()
	{
		stocks.clear();
		try (PreparedStatement statement = transaction.prepare("select id, name, id_unit from stocks order by name");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				stocks.add(new Stock(rs.getInt("id") , rs.getString("name") , rs.getInt("id_unit")));
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
	}

	/** The stock item with this id, or null. */
	public synchronized Stock getStock(int id)
	{
		for (Stock stock : stocks)
		{
			if (stock.getId() == id)
			{
				return stock;
			}
		}
		return null;
	}

	/** The quantity in stock of this item (0 for an unknown id). */
	public synchronized double getQuantity(int stockId) throws SQLException
	{
		quantityStatement.setInt(1 , stockId);
		try (ResultSet rs = quantityStatement.executeQuery())
		{
			double quantity = rs.next() ? rs.getDouble(1) : 0;
			transaction.commit();
			return quantity;
		}
	}

	private final java.util.Hashtable<Integer, Vector<unnamed.Refreshable>> listenersByEvent = new java.util.Hashtable<Integer, Vector<unnamed.Refreshable>>();

	/** The listener runs each time the event (such as CriteriaKeys.STOCK_KEY) is announced. */
	public synchronized void addListener(unnamed.Refreshable listener , int event)
	{
		listenersByEvent.computeIfAbsent(event , e -> new Vector<unnamed.Refreshable>()).add(listener);
	}

	public void notifyListeners(int event)
	{
		Vector<unnamed.Refreshable> listeners;
		synchronized (this)
		{
			listeners = new Vector<unnamed.Refreshable>(listenersByEvent.getOrDefault(event , new Vector<unnamed.Refreshable>()));
		}
		for (unnamed.Refreshable listener : listeners)
		{
			listener.refresh();
		}
	}

	/** The stock items, in name order. */
	public synchronized Vector getStockItems()
	{
		return new Vector<Stock>(stocks);
	}

	// ---- nomenclature: the stock items of the recipes' lines ----

	/** The stock item with this id, or null (as getStock). */
	public Stock getStockById(int id)
	{
		return getStock(id);
	}
}
