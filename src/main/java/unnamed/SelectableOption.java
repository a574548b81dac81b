/*
 * One choice in a selection list, shown by its label through toString.
 */
package unnamed;

public final class SelectableOption {
	
	public int index;
	/**
	 * Label of this item - displayed in selections.
	 */
	public String label;
	public boolean flag;
	public Double value;
	
	public static int NONE = -1;
	
	public SelectableOption() {
		super();
	}
	
	public SelectableOption(String label, boolean flag, Double value) {
		this.label = label;
		this.flag = flag;
		this.value = value;
	}
	
	@Override
	public final String toString() {
		return this.label;
	}
	
	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof SelectableOption) {
			SelectableOption o = (SelectableOption) obj;
			// Equality needs all four fields to match; the label and value of this option must be
			// non-null, because equals is called on them.
			if (this.index == o.index
				&& this.label.equals(o.label)
				&& this.flag == o.flag
				&& this.value.equals(o.value)) {
				return true;
			}
		}
		return false;
	}
}
