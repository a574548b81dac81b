/*
 * Shows each row of a one-column table as the text of its OrderLine; cells are read-only and
 * writes are ignored.
 */
package unnamed;

import java.util.Vector;

final class ActionsValueProvider implements VectorTableSource {


	@Override
	public final Object getValueAt(final int row, final int col, final Vector data) {
		// The column is ignored; every row must be an OrderLine, or the cast throws
		// ClassCastException.
		OrderLine item = (OrderLine)data.elementAt(row);
		final String result = item.toString();
		return result;
	}


	@Override
	public final boolean isCellEditable(final int arg0, final int arg1) {
		return false;
	}


	@Override
	public final void setValueAt(final Object arg0, final int arg1, final int arg2, final Vector data) {
	}
}
