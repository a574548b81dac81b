/*
 * A supplier invoice in the supplier register: its id (id and invoiceId), supplier, date, series,
 * number (number and invoiceNumber), description, value without VAT (base, netAmount), VAT (vat, vatAmount), total and
 * what is paid of it (paid, shown and changed on the screen; storedPaid as recorded, the total for
 * an invoice paid before the program); proposedPrice is what is left to pay, purchasePrice what a
 * payment being prepared pays of it; hasNir when it was received with a NIR.
 */
package unnamed;

import java.util.Date;

public final class InvoiceRow
{
	public int id;
	public int invoiceId;
	public int supplierId;
	public int paymentId;
	public Date date;
	public String series;
	public String number;
	public String invoiceNumber;
	public String description;
	public double base;
	public double netAmount;
	public double vat;
	public double vatAmount;
	public double total;
	public double paid;
	public double storedPaid;
	public double proposedPrice;
	public double purchasePrice;
	public boolean hasNir;
}
