/*
 * Tab selector that switches the owner panel's tab pane to its promotions tab whenever showTab is
 * called.
 */
package unnamed;

import ro.ixsanix.promo.gui.PromotiiPanel;

public final class ShowPromotionsTabAction implements TabSelector
{
    private PromotiiPanel panel;
    
    public ShowPromotionsTabAction(PromotiiPanel panel)
    {
        this.panel = panel;
    }
    
    @Override
    public final void showTab()
    {
        PromotiiPanel.getTabs(panel).setSelectedComponent(PromotiiPanel.getPromotionsTab(panel));
    }
}
