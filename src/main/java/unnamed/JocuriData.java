/*
 * The game tables as a one-column table model (their names), in the order of the masa cache.
 */
package unnamed;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public final class JocuriData extends AbstractTableModel {
	private Vector<TableRecord2> rows = new Vector<TableRecord2>();

	public final void setRows(Vector<TableRecord2> rows) {
		this.rows = rows;
		fireTableDataChanged();
	}

	public final TableRecord2 getRecord(int row) {
		return rows.elementAt(row);
	}

	@Override
	public final int getRowCount() {
		return rows.size();
	}

	@Override
	public final int getColumnCount() {
		return 1;
	}

	@Override
	public final String getColumnName(int column) {
		return "Nume masa";
	}

	@Override
	public final Object getValueAt(int row, int column) {
		return getRecord(row).name;
	}
}
