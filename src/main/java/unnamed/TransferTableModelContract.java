/*
 * Declares what a transfer items table model must supply: column names, widths and alignment, a
 * title, per-cell option maps keyed by integer, row insertion from a data vector, quantity-based
 * cell editing with flags and a parent component, and access to the item vector.
 */
package unnamed;

import java.awt.Component;
import java.util.Hashtable;
import java.util.Vector;

public interface TransferTableModelContract {

   public String getColumnName(int columnIndex);

   public String getTitle();

   public Hashtable<Integer, String> getOptions(int rowIndex, int columnIndex);

   public int getColumnAlignment(int columnIndex);

   public int getColumnWidth(int columnIndex);

   public void addItem(Vector data, int itemRow);

   /**
    * editCell returns a boolean and receives a quantity, two flags and a parent component.
    */
   public boolean editCell(int row, int column, double quantity, boolean incrementQuantity,
         boolean fromStock, Component parentPanel);

   public Vector getItems();

}
