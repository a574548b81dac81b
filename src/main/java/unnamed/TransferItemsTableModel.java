/*
 * Supplies the cell text for a read-only table whose rows are StockTransferItem objects.
 * setValueAt ignores input and isCellEditable is always false. Each column formats one item field
 * through ColumnWidths.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.stocks.StockTransferItem;

public final class TransferItemsTableModel implements VectorTableSource {

   @Override
   public final void setValueAt(Object value, int rowIndex, int columnIndex, Vector data) {
   }

   @Override
   public final boolean isCellEditable(int rowIndex, int columnIndex) {
      return false;
   }

   @Override
   public final Object getValueAt(int rowIndex, int columnIndex, Vector data) {
      StockTransferItem item = (StockTransferItem) data.get(rowIndex);
      switch (columnIndex) {
         case 0:
            return item.name;
         case 1:
            // The bonus is added in parentheses whenever it is zero or more, so a quantity of 5
            // with a bonus of 0 shows the formatted 5 followed by the formatted 0; only a negative
            // bonus hides it.
            return ColumnWidths.formatQuantity(item.quantity)
                  + (item.bonus >= 0.0D ? " (" + ColumnWidths.formatQuantity(item.bonus) + ")" : "");
         case 2:
            return ColumnWidths.formatPrice(item.price);
         case 3:
            return ColumnWidths.formatPrice(item.getSubtotal());
         case 4:
            return ColumnWidths.formatPrice(item.cost);
         case 5:
            return ColumnWidths.formatPrice(item.getTotal());
         default:
            // Any column index above 5 yields null.
            return null;
      }
   }
}
