/*
 * Refresh hook that does the same as the client refresh: it calls
 * PromotiiClientiList.refreshClients on the stored list.
 */
package unnamed;

import ro.ixsanix.promo.gui.PromotiiClientiList;

public final class ReloadClientsAction implements Refreshable
{
    private PromotiiClientiList list;
    
    public ReloadClientsAction(PromotiiClientiList list)
    {
        this.list = list;
    }
    
    @Override
    public final void refresh()
    {
        PromotiiClientiList.refreshClients(list);
    }
}
