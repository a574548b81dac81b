/*
 * Refresh callback that replaces the data of a menus panel's list with the menus currently
 * returned by that panel's logic object.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.admin.meniuri.MeniuriPanel;

public final class MeniuriRefreshListener implements Refreshable {
	private MeniuriPanel panel;
	public MeniuriRefreshListener(MeniuriPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void refresh() {
		MeniuriPanel.getMenusList(panel).setData(MeniuriPanel.getLogic(panel).getMenus());
	}

}
