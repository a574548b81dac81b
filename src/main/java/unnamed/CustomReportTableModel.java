/*
 * A read-only VectorTableSource in which each row of the data vector is a map keyed by the
 * CustomReportsPanel column names.
 */
package unnamed;

import java.util.Map;
import java.util.Vector;

import ro.ixsanix.restaurant.base.reports.CustomReportsPanel;

public final class CustomReportTableModel implements VectorTableSource {
	@Override
	public final void setValueAt(Object o, int row, int col, Vector data) {

	}
	@Override public final boolean isCellEditable(int row, int col) {
		return false;
	}

	@Override public final Object getValueAt(int row, int column, Vector data) {

		// The column index picks the map key, so the column-name array and the row maps must use
		// the same names.
		String key = CustomReportsPanel.getColumnNames()[column];
		Object value = ((Map) data.get(row)).get(key);
		// A missing key or null value becomes an empty string. Numbers are shown with three
		// decimals, and everything else through toString.
		if (value == null) {
			value = "";
		}
		if (value instanceof Number) {
			return StringUtils.formatDecimal(((Number) value).doubleValue(), 3);
		} else {
			return value.toString();
		}

	}
}
