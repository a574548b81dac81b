/*
 * Switches the panel's tabbed pane to the records panel and then refreshes that panel so it shows
 * current data.
 */
package unnamed;

import ro.ixsanix.facturi.gui.FacturiPanel;

public final class FacturiPanelShowAction implements TabSelector {
    private FacturiPanel panel;

    public FacturiPanelShowAction(FacturiPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void showTab() {
        FacturiPanel.getTabbedPane(panel).setSelectedComponent(FacturiPanel.getRecordsPanel(panel));
        FacturiPanel.getRecordsPanel(panel).refresh();
    }
}
