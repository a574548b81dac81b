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
}
