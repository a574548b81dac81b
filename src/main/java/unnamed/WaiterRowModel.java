/*
 * Read-only single-column row source that shows each order item as its label, a " - " separator
 * and its toString text, e.g. label "T3" gives "T3 - " followed by the item's text.
 */
package unnamed;

import java.util.Vector;

final class WaiterRowModel implements VectorTableSource
{

    @Override
    public final Object getValueAt(final int row, final int column, final Vector vector)
    {
        OrderItem item = (OrderItem)vector.elementAt(row);
        return item.label + " - " + item.toString();
    }

    @Override
    public final boolean isCellEditable(final int row, final int column)
    {
        return false;
    }

    @Override
    public final void setValueAt(final Object object, final int row, final int column, final Vector vector)
    {
        // read only
    }    
}
