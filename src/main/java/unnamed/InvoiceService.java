/*
 * The issued invoices' service (the accounting part of the program), one for the program.
 */
package unnamed;

public final class InvoiceService
{
	private static InvoiceService instance;

	public static synchronized InvoiceService getInstance()
	{
		if (instance == null)
		{
			instance = new InvoiceService();
		}
		return instance;
	}

	private InvoiceService()
	{
	}
}
