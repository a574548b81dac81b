/*
 * Read-only column source for SaleLine rows: column 0 is the product name, column 1 the line's
 * getQuantity value, and other columns null. Writes are ignored.
 */
package unnamed;

import java.util.Vector;

import ro.prinezo.utils.noarch.Validators;

final class SalesRowTableModel implements VectorTableSource
{
    public final Object getValueAt(int row, int a, Vector data)
    {
        SaleLine saleLine;
        
        saleLine = (SaleLine)data.elementAt(row);
        
        switch (a)
        {
        case 0:
            String txt = saleLine.productName;
            
            // Details are added in parentheses only when Validators.correctString accepts them, so
            // "Soup" with details "large" shows "Soup (large)".
            if (Validators.correctString(saleLine.details)) 
            {
                txt += " (" + saleLine.details + ")";
            }
            
            return txt;
        case 1:
            return saleLine.getQuantity();
        }

        return null;
    }

    public final boolean isCellEditable(int a, int b)
    {
        return false;
    }

    public final void setValueAt(Object val, int a, int b, Vector data)
    {
    }
}
