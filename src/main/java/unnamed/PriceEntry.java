/*
 * Holds a code, name, quantity and price for one item, set by the constructor in that order.
 */
package unnamed;

public final class PriceEntry {
	public String code;
	public String name;
	public double quantity;
	public double price;
	public PriceEntry(String code, String name, double quantity, double price) {
		this.code = code;
		this.name = name;
		this.quantity = quantity;
		this.price = price;
	}
}
