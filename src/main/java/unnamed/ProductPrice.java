/*
 * Holds an id, code, name and price value, all set by the constructor.
 */
package unnamed;

public final class ProductPrice {
	public int id;
	public String code;
	public String name;
	public double value;
	public ProductPrice(int id, String code, String name, double value) {
		this.id = id;
		this.code = code;
		this.name = name;
		this.value = value;
	}
}
