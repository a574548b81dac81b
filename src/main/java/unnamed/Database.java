/*
 * The accounting database: documents, entries and their numbering. The start hands it the unit
 * logic, the product values and the listeners (the sales logic) that its writes report to.
 */
package unnamed;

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
}
