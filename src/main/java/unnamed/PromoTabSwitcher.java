/*
 * Each time it is shown, switches the promotions panel tabs back to the list panel, the reverse of
 * PromoSelectionListener opening the editor.
 */
package unnamed;

import ro.ixsanix.promo.gui.EasySellPromotiiPanel;

public final class PromoTabSwitcher implements TabSelector {
    private EasySellPromotiiPanel panel;

    public PromoTabSwitcher(EasySellPromotiiPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public final void showTab() {
        EasySellPromotiiPanel.getTabs(this.panel).setSelectedComponent(EasySellPromotiiPanel.getListPanel(this.panel));
    }
}
