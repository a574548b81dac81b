/*
 * Deletes the menu currently open in the add-menu panel after the user confirms, then clears the
 * panel's menu selection. Nothing happens when no menu is open or the user declines, and the
 * dialog is shown over the component given to the constructor.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.admin.meniuri.AddMeniuPanel;

public final class DeleteMenuAction implements ActionListener {
	private AddMeniuPanel panel;
	private Component component;
	public DeleteMenuAction(AddMeniuPanel panel, Component component) {
		this.panel = panel;
		this.component = component;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		if(AddMeniuPanel.getCurrentMenu(panel) != null) {
			boolean s = Dialogs.confirm(component, "Doriti sa stergeti acest meniu", 
					Labels.confirmare);
			if(s) {
				AddMeniuPanel.getLogic(panel).deleteMenu(AddMeniuPanel.getCurrentMenu(panel).menuId);
				// Clearing the selection after the delete keeps the panel from pointing at the
				// removed menu.
				panel.setMenu((MenuRow) null);
			}
		}
	}

}
