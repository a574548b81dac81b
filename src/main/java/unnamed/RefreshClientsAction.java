/*
 * Refresh hook that reloads the clients of the stored promotion client list through
 * PromotiiClientiList.refreshClients.
 */
package unnamed;

import ro.ixsanix.promo.gui.PromotiiClientiList;

public final class RefreshClientsAction implements Refreshable
{

    private PromotiiClientiList list;
    
    public RefreshClientsAction(PromotiiClientiList list)
    {
        this.list = list;
    }
    
    @Override
    public final void refresh()
    {
        PromotiiClientiList.refreshClients(list);
    }
}
