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

	// ---- stocks: the return invoice of a transfer (TransferReport's menu) ----

	/**
	 * The invoice of the transfer's lines. Invoicing is not part of the stocks; until it is, the
	 * user is told so and nothing is written.
	 */
	public void createInvoice(java.util.Vector items)
	{
		Dialogs.showError(ColorUtils.mainFrame , Labels.functieNeimplementata , Labels.factura);
	}
}
