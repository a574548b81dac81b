/*
 * Reacts to a new invoice from an editor by adding it to the panel's entry model and then bringing
 * that model's component to the front of the panel's tabbed pane. Updates are ignored.
 */
package unnamed;

import ro.ixsanix.facturi.gui.FacturiPanel;

public final class FacturiPanelAddAction implements EditListener {

    private FacturiPanel panel;

    public FacturiPanelAddAction(FacturiPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onSelect(final Object ir) {
        // Entries must be InvoiceRecord objects, or this cast fails.
        final InvoiceRecord invoiceRecord = (InvoiceRecord) ir;
        FacturiPanel.getEntryModel(panel).addEntry(invoiceRecord);
        FacturiPanel.getTabbedPane(panel).setSelectedComponent(FacturiPanel.getEntryModel(panel));
    }

    @Override
    public final void onAfterEdit(final Object o, final Object o1, final int i) {
    }
}
