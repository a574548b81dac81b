/*
 * Read-only table source for the multi-server panel that maps columns 0 to 5 to fields of the
 * MultiServerBean stored at each row.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.restaurant.gui.admin.multiserver.MultiServerBean;

/**
 * TableModel for the multiserver panel.
 *
 */
public final class MultiServerTableModel implements VectorTableSource {
	/**
	 * Ignored, since no cell is editable.
	 */
	@Override
	public final void setValueAt(final Object aValue, final int rowIndex,
			final int columnIndex, final Vector tableRows) {
	}

	@Override
	public final boolean isCellEditable(final int rowIndex, final int columnIndex) {
		return false;
	}

	@Override
	public final Object getValueAt(final int rowIndex, final int columnIndex,
			final Vector tableRows) {
		// Each row element must be a MultiServerBean.
		final MultiServerBean bean = (MultiServerBean) tableRows.elementAt(rowIndex);

		switch (columnIndex) {
		case 0:
			return bean.getServerDetails();
		case 1:
			return ColumnWidths.formatAmount(bean.getValTura());
		case 2:
			return ColumnWidths.formatAmount(bean.getValTotala());
		case 3:
			return bean.getUltimaInchidere();
		case 4:
			// Shows the open-order count and its amount, e.g. 3 and 150 give "3 / " followed by
			// the amount formatted by ColumnWidths.formatAmount.
			return bean.getNoteDeschise() + " / "
					+ ColumnWidths.formatAmount(bean.getValNoteDeschise());
		case 5:
			return bean.getNrLiniiUserLog();
		// Columns beyond 5 have no value.
		default:
			return null;
		}
	}
}
