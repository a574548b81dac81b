/*
 * Plain mutable data holder whose public fields are read and written directly; it has no
 * behaviour.
 */
package unnamed;

public final class TableRecord {
	public int id;
	public String name;
	public String code;
	public String description;
	public String unit;
	public int quantity;
	public int price;
	public String notes;
}
