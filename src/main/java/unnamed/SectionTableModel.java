/*
 * Table source for a grid of sections against the panel's sections list. Column 0 shows each
 * section's code and label, and every later column is a tick for one entry of that list. Ticking
 * or unticking edits the section's products vector, and the panel's table model then fires a full
 * data change.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.restaurant.gui.SectiiMagaziiPanel;

public final class SectionTableModel implements VectorTableSource {

	private SectiiMagaziiPanel panel;

	public SectionTableModel(SectiiMagaziiPanel panel) {
		this.panel = panel;
	}

	public final void setValueAt(Object newValue, int rowIndex,
			int columnIndex, Vector rows) {
		SectionRow section =  (SectionRow) (rows
				.elementAt(rowIndex));
		// Edits to column 0 are ignored, and column n maps to entry n-1 of the panel's list.
		if (columnIndex > 0) {
			boolean selected = (Boolean) newValue;
			Object recipe = SectiiMagaziiPanel.getSections(panel).get(columnIndex - 1);
			// select/unselect the recipe
			Vector products = section.products;
			// With the database setting on, untick removes the entry and tick adds it, so a
			// section can hold several entries. With the setting off the vector is cleared first,
			// so a tick replaces any earlier entry and an untick leaves it empty.
			if (ProfileSettings.getInstance().useDatabase) {
				if (!selected) {
					products.remove(recipe);
				}
			} else {
				products.clear();
			}
			if (selected) {
				products.add(recipe);
			}
			SectiiMagaziiPanel.getTableModel(panel).fireTableDataChanged();
		}
	}

	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		if (columnIndex > 0) {
			return true;
		}
		return false;
	}

	public final Object getValueAt(int rowIndex, int columnIndex,
			Vector rows) {
		SectionRow section =  (SectionRow) (rows
				.elementAt(rowIndex));
		switch (columnIndex) {
		case 0:
			return section.code + "-" + section.label;
		default:
			// Other columns read their value through the panel's column keys, indexed by
			// columnIndex itself.
			return section.getValue(SectiiMagaziiPanel.getColumnKeys(panel)[columnIndex]);
		}
	}

}
