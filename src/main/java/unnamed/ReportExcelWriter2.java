/*
 * Writes custom report rows into a jxl sheet. Each row is a map whose values become cells from
 * left to right: text as Label and numbers as Number rounded to three decimals. Column names come
 * from CustomReportsPanel, and the sheet name source is the ReportDef selected in the panel's
 * combo. Writing starts at row 0, and no extra sheet formatting is applied.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.restaurant.base.reports.CustomReportsPanel;
import ro.ixsanix.restaurant.base.reports.customreports.ReportDef;
import ro.prinezo.utils.noarch.Logger;

public final class ReportExcelWriter2 implements ExcelSheetWriter {
	private CustomReportsPanel panel;

	public ReportExcelWriter2(CustomReportsPanel panel) {
		this.panel = panel;
	}

	/**
	 * Cells are placed in the map's key iteration order. The map must therefore iterate in the
	 * same order as getColumnNames for cells to line up under their headers.
	 */
	@Override public void writeRow(Object o, WritableSheet writableSheet, int rowCounter) {
		Map value = (Map) o;
		try {
			int columnCounter = 0;
			for (String key : (Set<String>) value.keySet()) {
				Object cellData = value.get(key);
				// A null value is written as an empty Label, so the following columns keep their
				// positions.
				if (cellData == null) {
					cellData = "";
				}
				if (cellData instanceof String) {
					Label label = new Label(columnCounter++ , rowCounter, cellData.toString());
					writableSheet.addCell(label);
				} else if (cellData instanceof Double || cellData instanceof Float || cellData instanceof Number) {
					// The value is rounded to three decimals with MathUtils.round before the
					// numeric cell is created.
					double d = MathUtils.round(((Number) cellData).doubleValue() , 3);
					jxl.write.Number number = new jxl.write.Number(columnCounter++ , rowCounter , d);
					writableSheet.addCell(number);
				} else {
					Label label = new Label(columnCounter++ , rowCounter, cellData.toString());
					writableSheet.addCell(label);
				}
			}
		} catch (RowsExceededException e) {
			Logger.logException(this, e);
		} catch (WriteException e) {
			Logger.logException(this, e);
		}
	}

	@Override public void writeFooter(WritableSheet writableSheet, int width, int columnTotal, int rowsCounter) {

	}

	@Override public String[] getHeaders() {
		return CustomReportsPanel.getColumnNames();
	}

	@Override public String getSheetName() {
		// Requires a ReportDef to be selected in the combo, because the selected item is cast and
		// used directly.
		return ((ReportDef) CustomReportsPanel.getReportCombo(this.panel).getSelectedItem()).getName();
	}

	@Override
	public int getStartRow(WritableSheet writableSheet) {
		return 0;
	}
}
