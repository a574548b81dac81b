/*
 * Writes product rows into one JExcelApi sheet. Headers come from the report's shared column
 * names, rows start at row 0, no footer is written, and the sheet takes the report's name. Each
 * row is cast to ProductItem and written as two text cells and three numeric cells. A write
 * exception is logged, and the row may be left partly written.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.restaurant.gui.achizitii.AchizitiiNecesarReport;
import ro.prinezo.utils.noarch.Logger;

public final class AchizitiiNecesarExcelWriter implements ExcelSheetWriter {

	private AchizitiiNecesarReport report;

	public AchizitiiNecesarExcelWriter(AchizitiiNecesarReport report) {
		super();
		this.report = report;
	}

	public final String[] getHeaders() {
		return AchizitiiNecesarReport.columnNames;
	}

	public final int getStartRow(WritableSheet sheet) {
		return 0;
	}
	
	public final void writeFooter(WritableSheet sheet, int currentRow, int columnCount, int lastRow) {
		// no summary
	}
	
	public final void writeRow(Object row, WritableSheet sheet, int currentRow) {
		ProductItem item = (ProductItem) row;
		try {
			sheet.addCell(new Label(0, currentRow, item.name));
			sheet.addCell(new Label(1, currentRow, item.unit));
			// Columns 2 to 4 are written as numeric cells rather than formatted text, so the sheet
			// holds the raw double values.
			sheet.addCell(new jxl.write.Number(2, currentRow, item.price));
			sheet.addCell(new jxl.write.Number(3, currentRow, item.vat));
			sheet.addCell(new jxl.write.Number(4, currentRow, item.stock));
		} catch (RowsExceededException e) {
			Logger.logException(this, e);
		} catch (WriteException e) {
			Logger.logException(this, e);
		}
	}
	
	public final String getSheetName() {
		return report.getName();
	}
}
