/*
 * Presents ProductItem rows as a read-only, five-column report with empty footers and an empty
 * summaries table. Its column order matches the Excel writer, but numeric fields are turned into
 * strings through NumberFormatting.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.restaurant.gui.achizitii.AchizitiiNecesarReport;

public final class AchizitiiNecesarTableModel implements ReportInterface {

	private AchizitiiNecesarReport report;

	public AchizitiiNecesarTableModel(AchizitiiNecesarReport report) {
		this.report = report;
	}

	public final int getColumnCount() {
		return 5;
	}

	public final int getColumnSpan(int column) {
		return 1;
	}

	public final String getColumnName(int i) {
		return AchizitiiNecesarReport.columnNames[i];
	}

	public final String getFooter(int i) {
		return "";
	}

	public final String getTitle() {
		return report.getName();
	}

	public final Hashtable getSummaries() {
		return new Hashtable();
	}

	public final boolean isEditable() {
		return false;
	}

	public final String getCellValue(Object a, int i) {
		ProductItem item = (ProductItem) a;
		switch (i) {
		case 0:
			return item.name;
		case 1:
			return item.unit;
		case 2:
			return NumberFormatting.format(item.price);
		case 3:
			return NumberFormatting.format(item.vat);
		case 4:
			return NumberFormatting.format(item.stock);
		}
		// Any column index outside 0 to 4 falls through to null.
		return null;
	}

}
