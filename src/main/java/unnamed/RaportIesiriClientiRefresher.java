/*
 * Each time reload runs, the panel's client combo model gets its items from the clients of the
 * current FacturiGroupManager.
 */
package unnamed;

import ro.ixsanix.facturi.gui.RaportIesiriPanel;

public final class RaportIesiriClientiRefresher implements Refreshable {

    private RaportIesiriPanel panel;

    public RaportIesiriClientiRefresher(RaportIesiriPanel panel) {
        this.panel = panel;
    }

    @Override
    public void refresh() {
        panel.clientiComboModel.setItems(FacturiGroupManager.getCurrent().getClients());
    }
}
