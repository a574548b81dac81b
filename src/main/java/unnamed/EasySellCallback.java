/*
 * Handles selection in an invoice list by loading the chosen invoice into the edit panel and
 * switching the tabbed pane to that panel; onAfterEdit does nothing.
 */
package unnamed;

import ro.ixsanix.facturi.gui.EasySellFacturiPanel;

public final class EasySellCallback implements EditListener {
    public EasySellCallback(EasySellFacturiPanel panel) {
        this.panel = panel;
    }

    private EasySellFacturiPanel panel;

    @Override
    public final void onSelect(Object item) {
        // The selected item must be an IssuedInvoice, or the cast throws.
        IssuedInvoice invoice = (IssuedInvoice)item;
        EasySellFacturiPanel.getEditPanel(this.panel).loadFactura(invoice);
        EasySellFacturiPanel.getTabbedPane(this.panel).setSelectedComponent(EasySellFacturiPanel.getEditPanel(this.panel));
    }

    @Override
    public final void onAfterEdit(Object oldValue, Object newValue, int index) {
    }
}
