/*
 * Refresh hook that calls PromotiiClientiList.resetClients on the stored list, rather than
 * refreshClients.
 */
package unnamed;

import ro.ixsanix.promo.gui.PromotiiClientiList;

public final class ResetClientsAction implements Refreshable
{
    private PromotiiClientiList list;
    
    public ResetClientsAction(PromotiiClientiList list)
    {
        this.list = list;
    }
    
    @Override
    public final void refresh()
    {
        PromotiiClientiList.resetClients(list);
    }
}
