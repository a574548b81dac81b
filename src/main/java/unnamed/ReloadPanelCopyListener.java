/*
 * Reloads the invoice-entry panel on each refresh call; it behaves exactly as ReloadPanelListener
 * does.
 */
package unnamed;

import ro.ixsanix.facturi.gui.AddFacturaPanel;

public final class ReloadPanelCopyListener implements Refreshable {
    public ReloadPanelCopyListener(AddFacturaPanel panel) {
        this.panel = panel;
    }

    private AddFacturaPanel panel;

    @Override
    public final void refresh() {
        AddFacturaPanel.reloadPanel(this.panel);
    }
}
