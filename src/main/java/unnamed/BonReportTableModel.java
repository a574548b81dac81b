/*
 * Presents a BonReport through ReportInterface. The title is the report's name, column names come
 * from BonReport's static columnNames, and the data comes from BonReport.getReportData.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.restaurant.base.reports.BonReport;

public final class BonReportTableModel implements ReportInterface {
	private BonReport report = null;
	public BonReportTableModel(BonReport r) {
		this.report = r;
	}
	@Override public final int getColumnCount() {
		String[] columns = BonReport.columnNames;
		return columns.length;
	}

	@Override public final int getColumnSpan(int column) {
		return 1;
	}
	@Override public final String getColumnName(int column) {
		return BonReport.columnNames[column];
	}
	@Override public final String getFooter(int arg0) {
		return "";
	}
	@Override public final String getTitle() {
		return this.report.getName();
	}
	@Override public final Hashtable getSummaries() {
		return BonReport.getReportData(this.report);
	}
	@Override public final boolean isEditable() {
		return true;
	}
	/**
	 * Cells are cast straight to String, so every cell value passed here must be a String or null.
	 */
	@Override public final String getCellValue(Object arg0, int arg1) {
		return (String) arg0;
	}
}
