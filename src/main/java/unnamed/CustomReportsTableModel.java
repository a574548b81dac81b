/*
 * Presents CustomReportsPanel data through ReportInterface. Columns come from
 * CustomReportsPanel.getColumnNames, the title is the panel's name and the data comes from
 * getReportData. Each column spans one, there are no tooltips and the table is sortable.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.restaurant.base.reports.CustomReportsPanel;

public final class CustomReportsTableModel implements ReportInterface {
	private CustomReportsPanel panel;

	public CustomReportsTableModel(CustomReportsPanel panel) {
		this.panel = panel;
	}

	/**
	 * The count and the names are read from the same static array on every call, so they stay
	 * consistent with each other.
	 */
	@Override public int getColumnCount() {
		return CustomReportsPanel.getColumnNames().length;
	}

	@Override public int getColumnSpan(int column) {
		return 1;
	}

	@Override public String getColumnName(int column) {
		return CustomReportsPanel.getColumnNames()[column];
	}

	@Override public String getFooter(int index) {
		return "";
	}

	@Override public String getTitle() {
		return this.panel.getName();
	}

	@Override public Hashtable getSummaries() {
		return CustomReportsPanel.getReportData(this.panel);
	}

	@Override public boolean isEditable() {
		return true;
	}

	/**
	 * Cells are cast to String, so values passed here must be Strings or null.
	 */
	@Override public String getCellValue(Object arg0, int arg1) {
		return (String) arg0;
	}
}
