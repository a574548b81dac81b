/*
 * Read-only row source that shows one Premium per row: its name, its value formatted by
 * ColumnWidths.format, and its day count as text.
 */
package unnamed;

import java.util.Vector;

final class PremiumRowModel implements VectorTableSource
{

    @Override
    public final void setValueAt(final Object object, final int row, final int column, final Vector vector)
    {
        // no editable
    }

    @Override
    public final boolean isCellEditable(final int row, final int column)
    {
        return false;
    }

    @Override
    public final Object getValueAt(final int row, final int column, final Vector vector)
    {
        Premium premium = (Premium)vector.elementAt(row);
        switch (column)
        {
            case 0:return premium.name;
            case 1:return ColumnWidths.format(premium.value);
            // Concatenating with "" turns the day count into a String. Columns beyond 2 yield
            // null.
            case 2:return premium.days+"";
        }
        return null;
    }    
}
