/*
 * Read-only row source that returns the row's OrderItem itself for every column, so each cell
 * value is the item object rather than one of its fields. Rows that are not OrderItems fail the
 * cast.
 */
package unnamed;

import java.util.Vector;

public final class ReadOnlyRowModel implements VectorTableSource
{

    @Override
    public final void setValueAt(final Object object, final int row, final int column, final Vector vector)
    {
        // read only
    }

    @Override
    public final boolean isCellEditable(final int row, final int column)
    {
        return false;
    }

    @Override
    public final Object getValueAt(final int row, final int column, final Vector vector)
    {
        OrderItem entry = (OrderItem)vector.elementAt(row);
        return entry;
    }    
}
