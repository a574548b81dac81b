/*
 * Sorts orders by ascending priority number as computed by the panel's getPriority.
 */
package unnamed;

import java.util.Comparator;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;
import ro.ixsanix.utils.Order;

public final class OrderPriorityComparator implements Comparator 
{
    private LivrariMainPanel panel;
    
    public OrderPriorityComparator(final LivrariMainPanel panel)
    {
        super();
        this.panel = panel;
    }
    
    @Override
    public final int compare(final Object filtru1, final Object filtru2) 
    {
        final Order q = (Order) filtru1;
        final Order p = (Order) filtru2;
        final int priority = LivrariMainPanel.getPriority(q);
        final int priority2 = LivrariMainPanel.getPriority(p);
        // A lower priority value sorts first; for example, priorities 1 and 3 give -2, so the
        // priority-1 order comes first.
        return priority - priority2;
    }
}
