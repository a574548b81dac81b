/*
 * Supplies read-only cell values for ItemRecord rows: column 0 is the name, 1 the code, 2 the
 * value, and any other column gives null.
 */
package unnamed;

import java.util.Vector;

public final class ItemTableModel implements VectorTableSource {
	@Override
	public final void setValueAt(Object aValue, int rowIndex, int columnIndex, Vector data) {
	}

	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	@Override
	public final Object getValueAt(int rowIndex, int columnIndex, Vector data) {
		// The row comes from the passed vector, so rowIndex must be below its size.
		ItemRecord rowEntity = (ItemRecord)data.elementAt(rowIndex);
		Object value = null;
		switch (columnIndex) {
		case 0: value = rowEntity.name; break;
		case 1: value = rowEntity.code; break;
		case 2: value = rowEntity.value; break;
		default: return null;
		}
		return value;
	}
}
