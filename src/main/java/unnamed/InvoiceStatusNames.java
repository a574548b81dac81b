/*
 * The names of the issued documents' states (issued_invoices.status).
 */
package unnamed;

public final class InvoiceStatusNames
{
	private static final String[] NAMES = { "", "Oferta", "Comanda ferma", "Factura", "Factura validata", "Anulata", "Aviz", "Aviz facturat" };
	private static InvoiceStatusNames instance;

	public static synchronized InvoiceStatusNames getInstance()
	{
		if (instance == null)
		{
			instance = new InvoiceStatusNames();
		}
		return instance;
	}

	private InvoiceStatusNames()
	{
	}

	public static String getName(int status)
	{
		return status > 0 && status < NAMES.length ? NAMES[status] : "?";
	}
}
