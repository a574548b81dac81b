/*
 * How the invoice editor opens: the kind of document it starts with (null: an invoice).
 */
package unnamed;

import ro.ixsanix.facturi.FacturaEmisaTipDocumentEnum;

public class InvoiceOptions
{
	public FacturaEmisaTipDocumentEnum tipDocument;

	public InvoiceOptions(FacturaEmisaTipDocumentEnum tipDocument)
	{
		this.tipDocument = tipDocument;
	}
}
