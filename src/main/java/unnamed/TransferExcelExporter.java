/*
 * Writes transfer documents into a jxl sheet with one row per TransferDoc, holding number, source,
 * destination, formatted date and time, amount and total in columns 0 to 5. Headers come from
 * TransferReport.columnNames, the sheet takes the report's name, rows start at 0 and no footer is
 * written.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.stocks.gui.TransferReport;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class TransferExcelExporter implements ExcelSheetWriter{

	private TransferReport report;

	public TransferExcelExporter(TransferReport report) {
		this.report = report;
	}

	@Override
	public final void writeRow(Object rowObj, WritableSheet sheet, int rowIndex) {
		TransferDoc row = (TransferDoc)rowObj;
		// A failed write is logged and the remaining cells of that row are skipped, but the method
		// returns normally so the caller can go on to the next row.
		try {
			// docNumber is unboxed with intValue, so a null document number throws
			// NullPointerException, which these catches do not handle.
			sheet.addCell(new jxl.write.Number(0,rowIndex,row.docNumber.intValue()));
			sheet.addCell(new Label(1,rowIndex,row.source));
			sheet.addCell(new Label(2,rowIndex,row.destination));
			// The date goes in as text formatted with DATE_AND_TIME_FORMAT rather than as an Excel
			// date cell.
			sheet.addCell(new Label(3,rowIndex,Formatters.DATE_AND_TIME_FORMAT.format((row.date.getTime()))));
			sheet.addCell(new jxl.write.Number(4,rowIndex,row.amount));
			sheet.addCell(new jxl.write.Number(5,rowIndex,row.total));
			} catch (RowsExceededException re) {
				Logger.logException(this,re);
			} catch (WriteException we) {
				Logger.logException(this,we);
			}
		}
	@Override
	public final String[] getHeaders() {
		return TransferReport.columnNames;
	}

	@Override
	public final String getSheetName() {
		return report.getName();
	}

	@Override
	public final int getStartRow(WritableSheet sheet) {
		return 0;
	}

	@Override
	public final void writeFooter(WritableSheet sheet, int rowIndex, int numRows,
			int columnCount) {
	}

}
