/*
 * When a promotion row is selected, hands that promotion to the owner's promotions panel and
 * switches the owner's tab pane to that panel. onAfterEdit does nothing.
 */
package unnamed;

import ro.ixsanix.promo.gui.PromotiiPanel;

public final class PromotionSelectHandler implements EditListener
{
    private PromotiiPanel panel;
    
    public PromotionSelectHandler(PromotiiPanel panel)
    {
        this.panel = panel;
    }
    
    @Override
    public final void onSelect(final Object object)
    {
        Promotion promotion = (Promotion)object;
        PromotiiPanel.getPromotionsPanel(panel).selectPromotion(promotion);
        PromotiiPanel.getTabs(panel).setSelectedComponent(PromotiiPanel.getPromotionsPanel(panel));
    }

    @Override
    public final void onAfterEdit(final Object newValue, final Object object1, final int column)
    {
        
    }    
}
