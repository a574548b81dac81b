/*
 * A supplier invoice (table supplier_invoices): the supplier (a company client) and its name,
 * series, number, date, totals, and the number of its NIR (0 when it has none).
 */
package ro.ixsanix.contabilitate;

import java.sql.Timestamp;

public class Factura
{
	public int id;
	public int supplierId;
	public String supplierName;
	public String series;
	public String number;
	public Timestamp issued;
	public double net;
	public double vat;
	public double total;
	public int nirNumber;

	public int getId()
	{
		return id;
	}
}
