/*
 * Switches the tabbed pane to the list panel, then reloads that panel's data.
 */
package unnamed;

import ro.ixsanix.facturi.gui.EasySellFacturiPanel;

public final class ShowTabListener implements TabSelector {
    public ShowTabListener(EasySellFacturiPanel panel) {
        this.panel = panel;
    }

    private EasySellFacturiPanel panel;

    @Override
    public final void showTab() {
        EasySellFacturiPanel.getTabbedPane(this.panel).setSelectedComponent(EasySellFacturiPanel.getListPanel(this.panel));
        EasySellFacturiPanel.getListPanel(this.panel).reloadData();
    }
}
