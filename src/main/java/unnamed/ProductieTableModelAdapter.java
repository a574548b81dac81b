/*
 * Read-only column source for ProductieLine rows: name, then quantity and value formatted through
 * ColumnWidths. Cells are never editable and setValueAt ignores writes.
 */
package unnamed;

import java.util.Vector;

public final class ProductieTableModelAdapter implements VectorTableSource
{
    public final void setValueAt(Object obj, int a, int b, Vector data)
    {
    }

    public final boolean isCellEditable(int a, int b)
    {
        return false;
    }

    public final Object getValueAt(int a, int b, Vector data)
    {
        ProductieLine productieLine;
        
        productieLine = (ProductieLine) data.elementAt(a);
        
        switch (b)
        {
        case 0:
            return productieLine.name;
        case 1:
            return ColumnWidths.formatQuantity(productieLine.quantity);
        case 2:
            return ColumnWidths.formatValue(productieLine.value);
        default:
            // Columns past 2 give null.
            return null;
        }
    }
}
