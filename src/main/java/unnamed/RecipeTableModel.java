/*
 * Read-only column source for Recipe rows: column 0 is the name, column 1 the quantity formatted
 * by ColumnWidths, and any other column null. setValueAt ignores writes.
 */
package unnamed;

import java.util.Vector;

public final class RecipeTableModel implements VectorTableSource 
{ 
    public final Object getValueAt(int row, int col, Vector data)
    {
        Recipe recipe;
        
        recipe = (Recipe) data.elementAt(row);
            
        switch (col) 
        {
            case 0:
                return recipe.name;
            case 1:
                return ColumnWidths.formatQuantity(recipe.quantity);
            default:
                return null;
        }
    }
  
    public final boolean isCellEditable(final int a, final int b)
    {
        return false;
    }
  
    public final void setValueAt(Object obj, int a, int b, Vector data)
    {
    }
}
