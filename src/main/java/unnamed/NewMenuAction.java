/*
 * Button handler that starts a new menu through AddMeniuPanel's static newMenu helper.
 * AddMenuItemAction calls the same helper when an item is added while no menu is open.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.admin.meniuri.AddMeniuPanel;

public final class NewMenuAction implements ActionListener {
	private AddMeniuPanel panel;
	public NewMenuAction(AddMeniuPanel panel) {
		this.panel = panel;
	}
	@Override
	public final void actionPerformed(ActionEvent e) {
		AddMeniuPanel.newMenu(panel);		
	}

}
