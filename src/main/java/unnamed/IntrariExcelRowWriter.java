/*
 * Writes supplier-entry report rows into a jxl sheet. Each ReportRow fills columns 0 to 11 of the
 * given row, with text fields as Labels and amounts as Numbers, in the same column order the table
 * model uses. The headers are the report's static column names, the sheet is named after the
 * report, and no footer is written.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.contabilitate.gui.IntrariFurnizoriReport;
import ro.prinezo.utils.noarch.Logger;

public final class IntrariExcelRowWriter implements ExcelSheetWriter {
    private IntrariFurnizoriReport report;
    
    public IntrariExcelRowWriter(IntrariFurnizoriReport report) {
        this.report = report;
    }
    
    
    @Override
    public final void writeRow(Object o, WritableSheet ws, int row) {
        ReportRow line = (ReportRow)o;
        // A jxl write error is logged and the rest of that row's cells are left unwritten; the
        // method then returns normally.
        try {
            ws.addCell(new Label(0,row,line.code));
            ws.addCell(new Label(1,row,line.name));
            ws.addCell(new Label(2,row,line.invoiceNumber));
            ws.addCell(new Label(3,row,line.invoiceDate));
            ws.addCell(new jxl.write.Number(4,row,line.totalValue));
            ws.addCell(new Label(5,row, line.getDueText()));
            ws.addCell(new jxl.write.Number(6,row, line.vatValue));
            ws.addCell(new jxl.write.Number(7,row, line.vatTotal));
            ws.addCell(new jxl.write.Number(8,row, line.totalWithVat));
            ws.addCell(new jxl.write.Number(9,row,line.discount));
            ws.addCell(new Label(10,row, line.getPaidText()));
            ws.addCell(new jxl.write.Number(11,row,line.quantity));
        } catch (RowsExceededException e) {
          Logger.logException(this, e);
        } catch (WriteException e) {
          Logger.logException(this, e);
        }
    }
    
    @Override
    public final String[] getHeaders() {
        // These are the same static titles the table model returns as column names.
        return IntrariFurnizoriReport.columnNames;
    }
    
    @Override
    public final String getSheetName() {
        return this.report.getName();
    }
    
    @Override
    public final int getStartRow(WritableSheet ws) {
        // The sheet argument is not consulted, so the start row is always 0.
        return 0;
    }
    
    @Override
    public final void writeFooter(WritableSheet ws, int startingColumn, int startingRow, int startingSheet) {}
}
