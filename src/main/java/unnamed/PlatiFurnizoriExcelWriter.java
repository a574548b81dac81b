/*
 * Writes the supplier payments report to an Excel sheet with jxl. Each ReportEntry becomes a row
 * of name, code, invoice number and date as text, plus the amount as a number. Headers come from
 * PlatiFurnizoriReport, the sheet is named after the report, writing starts at row 0 and the
 * footer is left empty.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.contabilitate.gui.PlatiFurnizoriReport;
import ro.prinezo.utils.noarch.Logger;

public final class PlatiFurnizoriExcelWriter implements ExcelSheetWriter {

    private PlatiFurnizoriReport report;

    public PlatiFurnizoriExcelWriter(PlatiFurnizoriReport report) {
        this.report = report;
    }

    @Override
    public final void writeRow(Object rowData, WritableSheet sheet, int row) {
        ReportEntry rr = (ReportEntry) rowData;
        try {
            sheet.addCell(new Label(0, row, rr.name));
            sheet.addCell(new Label(1, row, rr.code));
            sheet.addCell(new Label(2, row, rr.invoiceNumber));
            sheet.addCell(new Label(3, row, rr.invoiceDate));
            sheet.addCell(new jxl.write.Number(4, row, rr.amount));
        } catch (RowsExceededException rowsExceededException) {
            Logger.logException(this, rowsExceededException);
        } catch (WriteException writeException) {
            Logger.logException(this, writeException);
        }

    }

    @Override
    public final String[] getHeaders() {
        return PlatiFurnizoriReport.columnNames;
    }

    @Override
    public final String getSheetName() {
        return report.getName();
    }

    @Override
    public final void writeFooter(WritableSheet sheet, int rowCount, int columnCount, int headerRowsCount) {
    }

    @Override
    public final int getStartRow(WritableSheet sheet) {
        return 0;
    }
}
