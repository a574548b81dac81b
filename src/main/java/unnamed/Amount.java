/*
 * Pairs a name, taken from the type argument, with a double value.
 */
package unnamed;

public final class Amount {
	public Amount(String type, double value) {
		this.name = type;
		this.value = value;
	}
	public String name;
	public double value;
}
