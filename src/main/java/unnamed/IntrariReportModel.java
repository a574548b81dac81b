/*
 * Adapts IntrariRow objects to the ReportInterface for the report's printed form. Text columns
 * come straight from the row and numeric columns are formatted. Footers read the totals already
 * shown in the report's labels.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.contabilitate.gui.IntrariReport;

public final class IntrariReportModel implements ReportInterface {
  private IntrariReport report;

  public IntrariReportModel(IntrariReport report) {
    this.report = report;
  }

  /**
   * The count is a fixed 14 rather than COLUMN_NAMES.length, so it has to match that array and the
   * cases in getCellValue, or getColumnName indexes past the array.
   */
  @Override
  public final int getColumnCount() {
    // one per exported column
    return 14;
  }

  @Override
  public final int getColumnSpan(int column) {
    return 1;
  }

  @Override
  public final String getColumnName(int column) {
    return IntrariReport.COLUMN_NAMES[column];
  }

  @Override
  public final String getCellValue(Object item, int column) {
    IntrariRow row = (IntrariRow)item;
    switch (column) {
     case 0:
      return row.name;

     case 1:
      return row.column1Text;

     case 2:
      return row.column2Text;

     case 3:
      return row.column3Text;

     case 4:
      return row.category;

     case 5:
      return row.column5Text;

     case 6:
      // Column 6 goes through formatDecimal, unlike the amount columns 7 to 13.
      return ColumnWidths.formatDecimal(row.column6Value);

     case 7:
      return ColumnWidths.formatAmount(row.column7Value);

     case 8:
      return ColumnWidths.formatAmount(row.column8Value);

     case 9:
      return ColumnWidths.formatAmount(row.column9Value);

     case 10:
      return ColumnWidths.formatAmount(row.column10Value);

     case 11:
      return ColumnWidths.formatAmount(row.column11Value);

     case 12:
      return ColumnWidths.formatAmount(row.column12Value);

     case 13:
      return ColumnWidths.formatAmount(row.column13Value);
    } 
    // Any column outside 0 to 13 yields null.
    return null;
  }

  @Override
  public final boolean isEditable() {
    return true;
  }

  @Override
  public final Hashtable getSummaries() {
    return IntrariReport.getSummaryTable(this.report);
  }

  @Override
  public final String getFooter(int column) {
    // Footers copy the text the report's total labels currently display; columns other than 0, 7
    // and 9 get an empty footer.
    switch (column) {
     case 0:
      return Labels.total;

     case 7:
      return IntrariReport.getColumn7TotalLabel(this.report).getText();

     case 9:
      return IntrariReport.getColumn9TotalLabel(this.report).getText();
    } 
    return "";
  }

  @Override
  public final String getTitle() {
    return this.report.getName();
  }
}
