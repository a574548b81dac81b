/*
 * Refresh callback that makes the add-menu panel reload its products when the object it is
 * registered with signals a change.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.admin.meniuri.AddMeniuPanel;

public final class MenuPanelRefreshListener implements Refreshable {
	private AddMeniuPanel panel;
	public MenuPanelRefreshListener(AddMeniuPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void refresh() {
		panel.reloadProducts();
	}

}
