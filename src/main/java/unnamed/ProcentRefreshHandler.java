/*
 * Makes a MediciProcentePanel refreshable through the Refreshable interface by delegating to its
 * static refreshPanel.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.clinica.MediciProcentePanel;

public final class ProcentRefreshHandler implements Refreshable {
    private MediciProcentePanel panel;

    public ProcentRefreshHandler(MediciProcentePanel panel) {
        this.panel = panel;
    }

    @Override
	public final void refresh() {
        MediciProcentePanel.refreshPanel(panel);
    }
}
