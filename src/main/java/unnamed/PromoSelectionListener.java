/*
 * Links a promotion list to the promotions panel: selecting a promotion loads it into the edit
 * panel and switches the tabs to that panel. Change events are ignored.
 */
package unnamed;

import ro.ixsanix.promo.gui.EasySellPromotiiPanel;

public final class PromoSelectionListener implements EditListener {
    private EasySellPromotiiPanel panel;

    public PromoSelectionListener(EasySellPromotiiPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void onSelect(Object promotion) {
        // The selected object must be a Promotion; any other type fails the cast.
        EasySellPromotiiPanel.getEditPanel(this.panel).loadPromotion((Promotion)promotion);
        EasySellPromotiiPanel.getTabs(this.panel).setSelectedComponent(EasySellPromotiiPanel.getEditPanel(this.panel));
    }

    @Override
    public final void onAfterEdit(Object value, Object other, int index) {
    }
}
