/*
 * Writes production records into a sheet through the jxl library, one record per row in six cells.
 * Headers come from the report panel's column names, and the sheet is named after the panel. Rows
 * start at 0 and no footer is written.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.restaurant.gui.RaportProductiePanel;
import ro.prinezo.utils.noarch.Logger;

public final class ReportExcelWriter implements ExcelSheetWriter {

	private RaportProductiePanel panel;

	public ReportExcelWriter(RaportProductiePanel panel) {
		this.panel = panel;
	}

	@Override
	public void writeFooter(WritableSheet s, int row, int startColumn,
			int endColumn) {
	}

	@Override
	public int getStartRow(WritableSheet s) {
		return 0;
	}

	@Override
	public void writeRow(Object item, WritableSheet s, int row) {
		ProductionRecord prod = (ProductionRecord) item;
		try {
			// Id, quantity, unit price and total are written as numeric cells, while name and unit
			// are written as text labels.
			s.addCell(new jxl.write.Number(0, row, prod.id));
			s.addCell(new Label(1, row, prod.name));
			s.addCell(new Label(2, row, prod.unit));
			s.addCell(new jxl.write.Number(3, row, prod.quantity));
			s.addCell(new jxl.write.Number(4, row, prod.unitPrice));
			s.addCell(new jxl.write.Number(5, row, prod.total));
		} catch (RowsExceededException e) {
			Logger.logException(this, e);
		} catch (WriteException e) {
			Logger.logException(this, e);
		}
	}

	@Override
	public String[] getHeaders() {
		return RaportProductiePanel.columnNames;
	}

	@Override
	public String getSheetName() {
		return panel.getName();
	}

}
