/*
 * Writes the customer receipts report to an Excel sheet with jxl. Each ReportEntry becomes one
 * row: code, invoice number and date as text cells, and the amount as a numeric cell. Headers come
 * from IncasariClientiReport, the sheet takes the report's name, writing starts at row 0 and no
 * footer is written.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.contabilitate.gui.IncasariClientiReport;
import ro.prinezo.utils.noarch.Logger;

public final class IncasariClientiExcelWriter implements ExcelSheetWriter {

    private IncasariClientiReport report;

    public IncasariClientiExcelWriter(IncasariClientiReport report) {
        this.report = report;
    }

    @Override
    public final void writeRow(Object rowData, WritableSheet sheet, int rowDataOffset) {
        ReportEntry rr = (ReportEntry) rowData;
        try {
            sheet.addCell(new Label(0, rowDataOffset, rr.code));
            sheet.addCell(new Label(1, rowDataOffset, rr.invoiceNumber));
            sheet.addCell(new Label(2, rowDataOffset, rr.invoiceDate));
            sheet.addCell(new jxl.write.Number(3, rowDataOffset, rr.amount));
        } catch (RowsExceededException rowsExceededException) {
            Logger.logException(this, rowsExceededException);
        } catch (WriteException writeException) {
            Logger.logException(this, writeException);
        }
    }

    @Override
    public final String[] getHeaders() {
        return IncasariClientiReport.columnNames;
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
