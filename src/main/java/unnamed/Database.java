/*
 * The accounting database: documents, entries and their numbering. The start hands it the unit
 * logic, the product values and the listeners (the sales logic) that its writes report to.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.restaurant.logic.RestLogic;

public final class Database
{
	private static Database instance;

	public UnitLogic unitLogic;
	public ReportDataSource productProvider;
	public RestLogic stockListener;
	public RestLogic invoiceListener;
	public RestLogic paymentListener;

	public static synchronized Database getInstance()
	{
		if (instance == null)
		{
			instance = new Database();
		}
		return instance;
	}

	private Database()
	{
	}

	/** Opens the program's database session when it is not open yet. */
	public static void connect()
	{
		DatabaseSession.getInstance();
	}

	/** The fields of a client payment as the object listeners receive them (event 98). */
	public Hashtable<String, Object> buildPaymentParams(String paymentType, String description, String date, String amount,
			String clientName, String note)
	{
		Hashtable<String, Object> params = new Hashtable<String, Object>();
		params.put("tip_plata", StringUtils.nullToEmpty(paymentType));
		params.put("descriere", StringUtils.nullToEmpty(description));
		params.put("data", StringUtils.nullToEmpty(date));
		params.put("suma", StringUtils.nullToEmpty(amount));
		params.put("client", StringUtils.nullToEmpty(clientName));
		params.put("observatii", StringUtils.nullToEmpty(note));
		return params;
	}

	// ---- nomenclature: the price of goods for the recipes' costs ----

	/**
	 * The price of the goods (stock item) with this code, its id: the sale price for price type 1,
	 * the cost for the others; 0 when the code is unknown.
	 */
	public double priceOf(int code , int priceType)
	{
		DbConnection connection = DatabaseSession.getInstance();
		try (java.sql.PreparedStatement statement = connection.prepare(priceType == 1 ? "select price from stocks where id = ?" : "select cost from stocks where id = ?"))
		{
			statement.setInt(1 , code);
			try (java.sql.ResultSet rs = statement.executeQuery())
			{
				double price = rs.next() ? rs.getDouble(1) : 0;
				connection.commit();
				return price;
			}
		}
		catch (java.sql.SQLException e)
		{
			ro.prinezo.utils.noarch.Logger.logException(this , e);
			return 0;
		}
	}
}
