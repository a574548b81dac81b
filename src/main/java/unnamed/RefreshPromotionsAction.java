/*
 * Refresh hook that reloads the data of the stored promotions panel each time refresh is called.
 */
package unnamed;

import ro.ixsanix.promo.gui.PromotionsPanel;

public final class RefreshPromotionsAction implements Refreshable
{
    private PromotionsPanel panel;
    
    public RefreshPromotionsAction(PromotionsPanel panel)
    {
        this.panel = panel;
    }
    
    @Override
    public final void refresh()
    {
        panel.reloadData();
    }
}
