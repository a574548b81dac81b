/*
 * One row of the payments and collections reports: the partner's name and code, the invoice
 * number and date (as shown) and the amount.
 */
package unnamed;

public class ReportEntry
{
	public String name;
	public String code;
	public String invoiceNumber;
	public String invoiceDate;
	public double amount;
}
