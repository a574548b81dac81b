/*
 * Read-only row source whose cells return the whole row object, either a String or an OrderItem,
 * for every column. A row of any other type fails the cast in getValueAt.
 */
package unnamed;

import java.util.Vector;

public final class MixedRowModel implements VectorTableSource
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
        Object entry = (Object)vector.elementAt(row);
        if (entry instanceof String) return (String)entry;
        return (OrderItem)entry;
    }
}
