/*
 * Deselects the menu being edited in the add-menu panel by passing null to setMenu. The cast gives
 * the null the MenuRow type, so the call resolves to setMenu(MenuRow).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.admin.meniuri.AddMeniuPanel;

public final class ClearMenuSelectionAction implements ActionListener {
	private AddMeniuPanel panel;
	public ClearMenuSelectionAction(AddMeniuPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.setMenu((MenuRow) null);
	}

}
