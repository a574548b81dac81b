/*
 * Supplies read-only cell text for a table of CategoryRow objects, with the same layout as the
 * report model: label, two formatted totals, then the per-category values.
 */
package unnamed;

import java.util.Vector;

public final class CategoriesTableModel implements VectorTableSource {
  @Override
  public final Object getValueAt(int rowIndex, int column, Vector rows) {
    CategoryRow row = (CategoryRow)rows.elementAt(rowIndex);
    switch (column) {
     case 0:
      return row.label;

     case 1:
      return ColumnWidths.formatAmount(row.invoicedTotal);

     case 2:
      return ColumnWidths.formatAmount(row.collectedTotal);

     // The table must not ask for more than 3 plus the row's value count columns, or elementAt
     // throws.
     default:
      return ColumnWidths.formatAmount(row.getValue(column - 3));
    } 
  }

  @Override
  public final boolean isCellEditable(int rowIndex, int column) {
    return false;
  }

  @Override
  public final void setValueAt(Object value, int rowIndex, int column,
                               Vector rows) { }
}
