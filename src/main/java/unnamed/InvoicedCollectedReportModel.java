/*
 * Adapts InvoicedCollectedRow objects to the ReportInterface as four columns: the label, then
 * formatted invoiced, collected and percent values. Footers are copied from the report's total
 * labels, and the model reports itself as not editable.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.contabilitate.gui.InvoicedCollectedReport;

public final class InvoicedCollectedReportModel implements ReportInterface {
  private InvoicedCollectedReport report;

  public InvoicedCollectedReportModel(InvoicedCollectedReport report) {
    this.report = report;
  }

  /**
   * The fixed 4 must match COLUMN_NAMES and the cases in getCellValue, since getColumnName indexes
   * that array directly.
   */
  @Override
  public final int getColumnCount() {
    // one per exported column
    return 4;
  }

  @Override
  public final int getColumnSpan(int column) {
    return 1;
  }

  @Override
  public final String getColumnName(int column) {
    return InvoicedCollectedReport.COLUMN_NAMES[column];
  }

  @Override
  public final String getCellValue(Object item, int column) {
    InvoicedCollectedRow row = (InvoicedCollectedRow)item;
    switch (column) {
     case 0:
      return row.label;

     case 1:
      return ColumnWidths.formatAmount(row.invoiced);

     case 2:
      return ColumnWidths.formatAmount(row.collected);

     case 3:
      return ColumnWidths.formatAmount(row.percent);
    } 
    // Columns outside 0 to 3 give null.
    return null;
  }

  @Override
  public final boolean isEditable() {
    return false;
  }

  @Override
  public final Hashtable getSummaries() {
    return InvoicedCollectedReport.getSummaryTable(this.report);
  }

  @Override
  public final String getFooter(int column) {
    // Footers reuse the text of the totals already displayed; any other column gets an empty
    // string.
    switch (column) {
     case 0:
      return Labels.total;

     case 1:
      return InvoicedCollectedReport.getInvoicedTotalLabel(this.report).getText();

     case 2:
      return InvoicedCollectedReport.getCollectedTotalLabel(this.report).getText();

     case 3:
      return InvoicedCollectedReport.getPercentTotalLabel(this.report).getText();
    } 
    return "";
  }

  @Override
  public final String getTitle() {
    return this.report.getName();
  }
}
