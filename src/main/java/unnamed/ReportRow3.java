/*
 * Holds a report row: name, code, quantity, price, cost and total.
 */
package unnamed;

public final class ReportRow3 {
	public String name;
	public String code;
	public double quantity;
	public double price;
	public double cost;
	public double total;
}
