/*
 * Reloads the invoice-entry panel on each refresh call, through the panel's static reloadPanel
 * helper.
 */
package unnamed;

import ro.ixsanix.facturi.gui.AddFacturaPanel;

public final class ReloadPanelListener implements Refreshable {
    public ReloadPanelListener(AddFacturaPanel panel) {
        this.panel = panel;
    }

    private AddFacturaPanel panel;

    @Override
    public final void refresh() {
        AddFacturaPanel.reloadPanel(this.panel);
    }
}
