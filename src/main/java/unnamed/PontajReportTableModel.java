/*
 * Presents a PontajReport through ReportInterface: column names, count and summaries come from
 * PontajReport's static methods, the title from the report's name, and each cell from one
 * NotificationRow's five columns. The model is read-only and every footer is empty.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.pontaj.gui.PontajReport;

public final class PontajReportTableModel implements ReportInterface{

    private PontajReport report;

    public PontajReportTableModel (PontajReport report) {
        super ();
        this.report = report;
    }

    /**
     * Implementeaza getColumnCount() din ReportInterface
     */
    @Override
    public final int getColumnCount () {
        return PontajReport.getColumnNames().length;
    }
    
    /**
     * Implementeaza getColumnWidth() din ReportInterface
     */
    @Override
    public final int getColumnSpan (int column) {
        // Relative spans are 1, 2, 2, 3 and 4 for columns 0 to 4, and 1 for any other index.
        switch (column) {
            case 0: return 1;
            case 1: return 2;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
            default: return 1;
        }
    }
    
    /**
     * Implementeaza getColumnName() din ReportInterface
     */
    @Override
    public final String getColumnName (int column) {
        // An index outside the column names array throws ArrayIndexOutOfBoundsException.
        return PontajReport.getColumnNames()[column];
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
        return PontajReport.getSummaries(report);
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
        NotificationRow row = null;
        // A null item returns null; a non-null item that is not a NotificationRow throws
        // ClassCastException.
        if ((row = (NotificationRow) item) == null){
            return null;
        }
        
        // The column order matches ExcelReportExporter.writeRow and NotificationTableSource, so
        // keep all three in step when changing one.
        switch (columnIndex) {
            case 0:
                return row.firstColumn;
            case 1:
                return row.getSecondColumn();
            case 2:
                return row.getThirdColumn();
            case 3:
                return row.getFourthColumn();
            case 4:
                return row.fifthColumn;
             default:
                return null;
        }
    }
}
