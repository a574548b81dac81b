/*
 * Each call to reload replaces the items of the panel's client combo model with the client list of
 * the current group manager.
 */
package unnamed;

import ro.ixsanix.facturi.gui.RaportIesiriPanel;

public final class RaportIesiriClientiReloader implements Refreshable {

    private RaportIesiriPanel panel;

    public RaportIesiriClientiReloader(RaportIesiriPanel panel) {
        this.panel = panel;
    }

    @Override
    public void refresh() {
        panel.clientiComboModel.setItems(FacturiGroupManager.getCurrent().getClients());
    }
}
