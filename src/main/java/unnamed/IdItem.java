/*
 * Pairs an id with a label, and toString returns the label for display.
 */
package unnamed;

public final class IdItem {
	public int id;
	public String label;
	public IdItem(int id, String label) {
		this.id = id;
		this.label = label;
	}
	@Override public final String toString() {
		return this.label;
	}
}
