/*
 * The administration panel; currentUser is the user logged in (set by the main window's login).
 */
package ro.ixsanix.utils.users.gui;

import javax.swing.JPanel;

import unnamed.Agent;

public class AdministrationPanel extends JPanel
{
	public static Agent currentUser;
}
