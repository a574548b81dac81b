/*
 * A row of the issued documents report: besides the record, the client's fiscal code, the
 * reference, the document type and status, the value (without VAT) and the e-Factura state.
 */
package unnamed;

public class IssuedInvoice extends InvoiceRecord
{
	public String clientTaxId = "";
	public String referenceNumber = "";
	public int docType;
	public int status;
	public double value;
	public String efacturaStatus;
	public String efacturaMessage;

	public String getNumberAndSeries()
	{
		return number + " " + series;
	}

	/** The document's key in the report's maps (its id). */
	public Integer getKey()
	{
		return Integer.valueOf(id);
	}
}
