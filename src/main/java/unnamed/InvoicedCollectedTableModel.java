/*
 * Supplies read-only table cells for InvoicedCollectedRow objects: the label, then invoiced,
 * collected and percent formatted as amounts. No cell is editable, and setValueAt discards any
 * value.
 */
package unnamed;

import java.util.Vector;

public final class InvoicedCollectedTableModel implements VectorTableSource {
  @Override
  public final Object getValueAt(int rowIndex, int column, Vector rows) {
    InvoicedCollectedRow row = (InvoicedCollectedRow)rows.elementAt(rowIndex);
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
    // Columns past 3 show null.
    return null;
  }

  @Override
  public final boolean isCellEditable(int rowIndex, int column) {
    return false;
  }

  @Override
  public final void setValueAt(Object value, int rowIndex, int column,
                               Vector rows) { }
}
