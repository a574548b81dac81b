/*
 * Issues the sales invoices; it reads product values through productProvider and reports to the
 * sales logic (both handed in by the start).
 */
package unnamed;

import ro.ixsanix.restaurant.logic.RestLogic;

public final class SalesInvoiceService
{
	private static SalesInvoiceService instance;

	public ReportDataSource productProvider;
	public RestLogic restLogic;

	public static synchronized SalesInvoiceService getInstance()
	{
		if (instance == null)
		{
			instance = new SalesInvoiceService();
		}
		return instance;
	}

	private SalesInvoiceService()
	{
	}
}
