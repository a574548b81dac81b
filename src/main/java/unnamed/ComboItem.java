/*
 * Holds an id, a label and a value. toString returns the label, so combo boxes show it.
 */
package unnamed;

public final class ComboItem {
	public int id;
	public String label;
	public String value;
	public ComboItem(int id, String label, String value) {
		this.id = id;
		this.label = label;
		this.value = value;
	}
	@Override public final String toString() {
		return this.label;
	}
}
