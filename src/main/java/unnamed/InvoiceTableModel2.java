/*
 * Serves supplier invoice rows to a table: the date through Formatters.DATE_FORMAT_RO, the number,
 * then formatted base, vat, total and paid amounts. Only the paid column is editable, and a valid
 * edit updates the row and recalculates the report's totals.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.contabilitate.gui.FacturiFurnizoriReport;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Validators;

public final class InvoiceTableModel2 implements VectorTableSource {
  private FacturiFurnizoriReport report;

  public InvoiceTableModel2(FacturiFurnizoriReport report) {
    this.report = report;
  }

  @Override
  public final Object getValueAt(int rowIndex, int column, Vector rows) {
    InvoiceRow row = (InvoiceRow)rows.elementAt(rowIndex);
    switch (column) {
     case 0:
      return Formatters.DATE_FORMAT_RO.format(row.date);

     case 1:
      return row.number;

     case 2:
      return ColumnWidths.formatAmount(row.base);

     case 3:
      return ColumnWidths.formatAmount(row.vat);

     case 4:
      return ColumnWidths.formatAmount(row.total);

     case 5:
      return ColumnWidths.formatAmount(row.paid);
    } 
    // Columns past 5 yield null.
    return null;
  }

  @Override
  public final boolean isCellEditable(int rowIndex, int column) {
    return (column == 5);
  }

  @Override
  public final void setValueAt(Object value, int rowIndex, int column, Vector rows) {
    InvoiceRow row = (InvoiceRow)rows.elementAt(rowIndex);
    String text;
    // Text that fails Validators.correctDouble is dropped silently, leaving paid and the totals
    // unchanged.
    if (Validators.correctDouble(text = (String)value)) {
      row.paid = StringUtils.parseDouble(text);
      FacturiFurnizoriReport.recalculateTotals(this.report);
    } 
  }
}
