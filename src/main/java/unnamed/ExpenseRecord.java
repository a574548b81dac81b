/*
 * A row of the outputs report (RaportIesiriPanel): a document that took goods out, with its number,
 * client (name, or fallbackName when the client has none), series, id, date, value without VAT,
 * VAT, total and its lines as details.
 */
package unnamed;

import java.util.Date;

public class ExpenseRecord
{
	public String number;
	public String clientName;
	public String fallbackName;
	public String series;
	public int docId;
	public Date date;
	public double valueNoVat;
	public double vat;
	public double total;
	public Object details = "";
}
