/*
 * Presents the supplier-entries report as a ReportInterface. Rows are ReportRow objects shown in
 * 12 columns titled by the report's static column names. Amounts are formatted by ColumnWidths,
 * and the due and paid columns use the row's own text methods. Title, footer totals and summaries
 * are read from the report object at each call, so they follow whatever it currently shows.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.contabilitate.gui.IntrariFurnizoriReport;

public final class IntrariReportTableModel implements ReportInterface {
    private IntrariFurnizoriReport report;
    
    public IntrariReportTableModel(IntrariFurnizoriReport report) {
        this.report = report;
    }
    
    @Override
    public final int getColumnCount() {
        return 12;
    }
    
    @Override
    public final int getColumnSpan(int c) {
        // case 0 holds only an empty statement and falls through, so columns 0 and 2 span 2 and
        // every other column spans 1.
        switch(c) {
        case 0:;
        case 2:       return 2;
        }
        return 1;
    }
    
   @Override
   public final String getColumnName(int column) {
        // columnNames is indexed directly, so a column at or past its length throws
        // ArrayIndexOutOfBoundsException.
        return IntrariFurnizoriReport.columnNames[column];
    }
    
    @Override
    public final String getFooter(int col) {
        // Column 0 gets the total label, and columns 4 to 9 get the current text of the report's
        // total, VAT, VAT total, total with VAT, discount and quantity fields, in that order; all
        // other columns get an empty string.
        switch(col) {
        case 0:      { return Labels.total;}
        case 4:      { return IntrariFurnizoriReport.totalField(this.report).getText();}
        case 5:      { return IntrariFurnizoriReport.vatField(this.report).getText();}
        case 6:      { return IntrariFurnizoriReport.vatTotalField(this.report).getText();}
        case 7:      { return IntrariFurnizoriReport.totalWithVatField(this.report).getText();}
        case 8:      { return IntrariFurnizoriReport.discountField(this.report).getText();}
        case 9:      { return IntrariFurnizoriReport.quantityField(this.report).getText();}
        }
        return "";
    }
    
    @Override
    public final String getTitle() {
        return this.report.getName();
    }
    
    @Override
    public final Hashtable getSummaries() {
        // Summaries come from the report's filter table.
        return IntrariFurnizoriReport.filterTable(this.report);
    }
    
    @Override
    public final boolean isEditable() {
        return true;
    }
    
    @Override
    public final String getCellValue(Object o, int col) {
        ReportRow line = (ReportRow)o;
        switch(col) {
            case 0: return line.code;
            case 1: return line.name;
            case 2: return line.invoiceNumber;
            case 3: return line.invoiceDate;
            case 4: return ColumnWidths.format(line.totalValue);
            case 5: return line.getDueText();
            case 6: return ColumnWidths.format(line.vatValue);
            case 7: return ColumnWidths.format(line.vatTotal);
            case 8: return ColumnWidths.format(line.totalWithVat);
            case 9: return ColumnWidths.format(line.discount);
            case 10: return line.getPaidText();
            case 11: return ColumnWidths.format(line.quantity);
        }
        // Columns outside 0 to 11 give null.
        return null;
    }
}
