/*
 * Adapts a PontajReport to the ExcelSheetWriter contract: the sheet takes the report's name, the
 * header cells come from PontajReport's static column names, and writeRow writes each item as five
 * text cells of one NotificationRow. No footer is written and the start row is 0 for every sheet.
 */
package unnamed;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

import ro.ixsanix.pontaj.gui.PontajReport;
import ro.prinezo.utils.noarch.Logger;

public final class ExcelReportExporter implements ExcelSheetWriter{

    private PontajReport report;
    
    public ExcelReportExporter (PontajReport report) {
        super ();
        this.report = report;
    }

    /**
     * Realizeaza writeRow() din ExcelSheetWriter.class
     */
    @Override
    public final void writeRow (Object item, WritableSheet sheet, int row) {
        // The item must be a NotificationRow; any other type throws ClassCastException here,
        // before the try block.
        NotificationRow reportRow = (NotificationRow) item;
        try {
            Label label = null;
            // Cells go into columns 0 to 4 in the same order the table models use; if one add
            // fails, the later cells of that row are skipped and the error is only logged.
            label = new Label (0, row, reportRow.firstColumn); sheet.addCell (label);
            label = new Label (1, row, reportRow.getSecondColumn ());    sheet.addCell (label);
            label = new Label (2, row, reportRow.getThirdColumn ());    sheet.addCell (label);
            label = new Label (3, row, reportRow.getFourthColumn ());    sheet.addCell (label);
            label = new Label (4, row, reportRow.fifthColumn);    sheet.addCell (label);
        } catch (RowsExceededException e) {
            Logger.logException (this, e);
        } catch (WriteException e) {
            Logger.logException (this, e);
        }
    }
    
    /**
     * Realizeaza getColumnNames() din ExcelSheetWriter.class
     */
    @Override
    public final String[] getHeaders () {
        return PontajReport.getColumnNames();
    }
    
    /**
     * Realizeaza getTitle () din ExcelSheetWriter.class
     */
    @Override
    public final String getSheetName () {
        return report.getName ();
    }

    /**
     * Realizeaza writeFooter() din ExcelSheetWriter.class
     */
    @Override
    public final void writeFooter (WritableSheet sheet, int summaryStart, int summaryEnd, int footerRow) {

    }
    
    /**
     * Realizeaza getHeaderRows() din ExcelSheetWriter.class
     */
    @Override
    public final int getStartRow (WritableSheet sheet) {
        return 0;
    }
}
