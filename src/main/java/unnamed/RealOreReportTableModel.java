/*
 * Presents a PontajRealOreReport through ReportInterface the same way: names, count and summaries
 * from PontajRealOreReport's static methods, title from the report's name, and cells from a
 * RealOreRow's three public fields. It is read-only with empty footers.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.pontaj.gui.PontajRealOreReport;

public final class RealOreReportTableModel implements ReportInterface{

    private PontajRealOreReport report;

    public RealOreReportTableModel (PontajRealOreReport report) {
        super ();
        this.report = report;
    }

    /**
     * Implementeaza getColumnCount() din ReportInterface
     */
    @Override
    public final int getColumnCount () {
        // Follows the static name array, so it stays in step with getColumnName.
        return PontajRealOreReport.getColumnNames().length;
    }
    
    /**
     * Implementeaza getColumnWidth() din ReportInterface
     */
    @Override
    public final int getColumnSpan (int column) {
        // Column 0 gets a span of 2 and every other index 1.
        switch (column) {
            case 0: return 2;
            case 1: return 1;
            case 2: return 1;
            default: return 1;
        }
    }
    
    /**
     * Implementeaza getColumnName() din ReportInterface
     */
    @Override
    public final String getColumnName (int column) {
        // An out-of-range index throws ArrayIndexOutOfBoundsException.
        return PontajRealOreReport.getColumnNames()[column];
    }
    
    /**
     * Implementeaza getColumnTooltip() din ReportInterface
     */
    @Override
    public final String getFooter (int column) {
        return "";
    }
    
    /**
     * Implementeaza getTitle() din ReportInterface
     */
    @Override
    public final String getTitle () {
        return report.getName ();
    }
    
    /**
     * Implementeaza getSummaries() din ReportInterface
     */
    @Override
    public final Hashtable getSummaries () {
        return PontajRealOreReport.getSummaries(report);
    }
    
    /**
     * Implementeaza isEditable() din ReportInterface
     */
    @Override
    public final boolean isEditable () {
        return false;
    }
    
    /**
     * Implementeaza getCellValue() din ReportInterface
     */
    @Override
    public final String getCellValue (Object item, int columnIndex) {
        RealOreRow row = null;
        // A null item yields null; an item of another type throws ClassCastException.
        if ((row = (RealOreRow) item) == null){
            return null;
        }
        
        // Any index past 2 returns null.
        switch (columnIndex) {
            case 0:
                return row.firstColumn;
            case 1:
                return row.secondColumn;
            case 2:
                return row.thirdColumn;
             default:
                return null;
        }
    }
}
