/*
 * Supplies the production report's layout and cell text. It gives six columns with relative spans,
 * column names taken from the panel, a footer with the total label and the panel's total field,
 * summaries from the panel, and a string for each record cell.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.restaurant.gui.RaportProductiePanel;

public final class ReportTableModel implements ReportInterface {

	private RaportProductiePanel panel;

	public ReportTableModel(RaportProductiePanel panel) {
		this.panel = panel;
	}

	@Override
	public int getColumnCount() {
		return 6;
	}

	@Override
	public int getColumnSpan(int col) {
		// Column 2 spans 6 units, column 1 spans 3 and each other column spans 1, so the six
		// columns take 6+3+1+1+1+1 = 13 units.
		if (col == 2) {
			return 6;
		} else if (col == 1) {
			return 3;
		} else {
			return 1;
		}
	}

	@Override
	public String getColumnName(int col) {
		return RaportProductiePanel.columnNames[col];
	}

	@Override
	public String getFooter(int col) {
		// Only columns 0 and 5 carry footer text; every other column gets an empty string.
		switch (col) {
		case 5:
			return RaportProductiePanel.getTotalField(panel).getText();
		case 0:
			return Labels.total;
		default:
			return "";
		}
	}

	@Override
	public String getTitle() {
		return panel.getName();
	}

	@Override
	public Hashtable getSummaries() {
		return RaportProductiePanel.getFooterValues(panel);
	}

	@Override
	public boolean isEditable() {
		return true;
	}

	@Override
	public String getCellValue(Object row, int col) {
		ProductionRecord product = (ProductionRecord) row;
		switch (col) {
		case 0:
			// The id is prefixed with a space, so id 7 becomes " 7".
			return " " + product.id;
		case 1:
			return product.name;
		case 2:
			return product.unit;
		case 4:
			return ColumnWidths.formatPrice(product.unitPrice);
		case 3:
			return ColumnWidths.formatInt(product.quantity);
		case 5:
			return ColumnWidths.formatInt(product.total);

		}
		// Columns outside 0 to 5 give null.
		return null;
	}

}
