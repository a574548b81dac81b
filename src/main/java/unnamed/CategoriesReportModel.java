/*
 * Adapts CategoryRow objects to the ReportInterface used for the printed report, taking column
 * names, summaries and title from the owning InvoicedCollectedCategoriesReport.
 */
package unnamed;

import java.util.Hashtable;

import ro.ixsanix.contabilitate.gui.InvoicedCollectedCategoriesReport;

/**
 * Column count follows COLUMN_NAMES, so a name added there widens the report without touching this
 * class.
 */
public final class CategoriesReportModel implements ReportInterface {
  private InvoicedCollectedCategoriesReport report;

  public CategoriesReportModel(InvoicedCollectedCategoriesReport report) {
    this.report = report;
  }

  @Override
  public final int getColumnCount() {
    return (InvoicedCollectedCategoriesReport.COLUMN_NAMES).length;
  }

  @Override
  public final int getColumnSpan(int column) {
    return 1;
  }

  @Override
  public final String getColumnName(int column) {
    return InvoicedCollectedCategoriesReport.COLUMN_NAMES[column];
  }

  @Override
  public final String getCellValue(Object item, int column) {
    CategoryRow row = (CategoryRow)item;
    switch (column) {
     case 0:
      return row.label;

     case 1:
      return ColumnWidths.formatAmount(row.invoicedTotal);

     case 2:
      return ColumnWidths.formatAmount(row.collectedTotal);
    } 
    return ColumnWidths.formatAmount(row.getValue(column - 3));
  }

  @Override
  public final boolean isEditable() {
    return true;
  }

  @Override
  public final Hashtable getSummaries() {
    return InvoicedCollectedCategoriesReport.getSummaryTable(this.report);
  }

  @Override
  public final String getFooter(int column) {
    return "";
  }

  @Override
  public final String getTitle() {
    return this.report.getName();
  }
}
