/*
 * On any action, clears the panel's current user by setting it to null, then refreshes the panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.utils.users.gui.UsersPanel;

public final class UsersPanelClearListener implements ActionListener {
	
	private UsersPanel panel;
	
	public UsersPanelClearListener(UsersPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		UsersPanel.setCurrentUser(panel, null);
		UsersPanel.refresh(panel);
	}
}
