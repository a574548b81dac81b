/*
 * Holds one report line in public fields. toString places several of the fields on separate lines,
 * after a leading newline.
 */
package unnamed;

public final class ReportRecord {
	public String name;
	public String code;
	public double quantity;
	public double price;
	public double total;
	public String type;
	public String notes;
	@Override public final String toString() {
		return "\n" + this.name + "\n" + this.quantity + "\n" + this.price + "\n" + this.total + "\n" + this.type + "\n" + this.code;
	}
}
