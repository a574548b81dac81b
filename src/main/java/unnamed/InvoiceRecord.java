/*
 * An issued document as the lists read it (table issued_invoices): id, number and series, the
 * client (id and name), the issue date, and the value without VAT, the VAT and the total.
 */
package unnamed;

import java.sql.Timestamp;

public class InvoiceRecord
{
	public int id;
	public String number = "";
	public String series = "";
	public int clientId;
	public String clientName = "";
	public Timestamp date;
	public Timestamp issueDate;
	public double valueNoVat;
	public double vat;
	public double total;

	public int getId()
	{
		return id;
	}

	public String getClient()
	{
		return clientName;
	}

	// ---- accounting reports: the supplier, the NIR and what it was received as ----

	public String furnizor = "";
	public String nrFactura = "";
	public String nrNir = "";
	public String dataEmiteriiString = "";
	public double totalGeneral;
}
