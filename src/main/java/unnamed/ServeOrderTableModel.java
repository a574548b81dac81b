/*
 * Read-only table source for ServeTable rows. Column 0 shows the label, every other column gives
 * null, and edits are ignored.
 */
package unnamed;

import java.util.Vector;

public final class ServeOrderTableModel implements VectorTableSource {

	public final void setValueAt(Object valoare, int rowIndex,
			int columnIndex, Vector rows) {
	}

	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	public final Object getValueAt(int rowIndex, int columnIndex,
			Vector rows) {
		ServeTable table = (ServeTable) (rows.elementAt(rowIndex));

		switch (columnIndex) {
		case 0:
			return table.label;

		default:
			return null;
		}
	}

}
