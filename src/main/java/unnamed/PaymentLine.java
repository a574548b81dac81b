/*
 * An invoice in the client payment dialog: its description, total and VAT, what was paid of it
 * before, the payment now (changed on the screen) and what remains after it; paymentId is the
 * invoice the payment goes to.
 */
package unnamed;

public final class PaymentLine
{
	public int paymentId;
	public String description;
	public double total;
	public double vat;
	public double paidBefore;
	public double payment;
	public double remaining;

	/** What remains to pay after this payment. */
	public void recalculate()
	{
		remaining = MathUtils.round(total - paidBefore - payment , 2);
	}
}
