package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import ro.ixsanix.utils.users.gui.UsersPanel;

public final class UsersPanelSelectionListener implements ActionListener {
	
	private JComboBox typeBox, groupBox;
	private UsersPanel panel;
	
	/**
	 * @param panel user panel this listener applies
	 * @param typeBox role combo box
	 * @param groupBox group combo box
	 */
	public UsersPanelSelectionListener(UsersPanel panel, JComboBox typeBox, JComboBox groupBox) {
		this.panel = panel;
		this.typeBox = typeBox;
		this.groupBox = groupBox;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		UserRole role = (UserRole) this.typeBox.getSelectedItem();
		UserGroup group = (UserGroup) this.groupBox.getSelectedItem();
		UsersPanel.filter(this.panel, role, group);
	}
}
