/*
 * On refresh, updates the invoice-entry panel through the panel's static updatePanel helper.
 */
package unnamed;

import ro.ixsanix.facturi.gui.AddFacturaPanel;

public final class PanelUpdateListener implements Refreshable {
    public PanelUpdateListener(AddFacturaPanel panel) {
        this.panel = panel;
    }

    private AddFacturaPanel panel;

    @Override
    public final void refresh() {
        AddFacturaPanel.updatePanel(this.panel);
    }
}
