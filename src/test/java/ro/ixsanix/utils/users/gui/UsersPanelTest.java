/*
 * The users screen: a user entered with a role and rights groups can log in and has those rights;
 * the filters; what is refused (no name, a code another user has). The administration window
 * releases itself when closed.
 */
package ro.ixsanix.utils.users.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;

import javax.swing.JCheckBox;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.AdministrationDialog;
import unnamed.Agent;
import unnamed.AgentManager;
import unnamed.TestProgram;
import unnamed.UserGroup;
import unnamed.UserRole;

public class UsersPanelTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	private static String unique(String prefix)
	{
		return prefix + System.nanoTime();
	}

	private static void check(UsersPanel panel , String group)
	{
		for (JCheckBox box : panel.groupBoxes)
		{
			box.setSelected(((UserGroup) box.getClientProperty(UserGroup.class)).name.equals(group));
		}
	}

	@Test
	public void aUserEnteredLogsInWithItsRightsAndIsFilteredByRoleAndGroup()
	{
		UsersPanel panel = new UsersPanel(AgentManager.get());
		String code = unique("Ab");
		UsersPanel.setCurrentUser(panel , null);
		panel.name.setText("Vasile " + code);
		panel.code.setText(code);
		panel.card.setText("C" + code);
		panel.role.setSelectedIndex(1);
		check(panel , "group_sef_laborator");
		assertNull(panel.save());

		Agent user = AgentManager.getInstance().findByAuthCode(code.toLowerCase());
		assertNotNull(user);
		assertTrue(AgentManager.getInstance().hasPermission(user.id , "group_sef_laborator"));
		assertFalse(AgentManager.getInstance().hasPermission(user.id , "group_bo_users"));

		UserRole role = (UserRole) panel.role.getItemAt(1);
		UsersPanel.filter(panel , role , new UserGroup("group_sef_laborator" , ""));
		assertTrue(shows(panel , user.id));
		UsersPanel.filter(panel , role , new UserGroup("group_agenti" , ""));
		assertFalse(shows(panel , user.id));

		// switched off (the form still shows the user saved), the user can no longer log in
		UsersPanel.filter(panel , new UserRole(-1 , "") , new UserGroup(null , ""));
		panel.active.setSelected(false);
		assertNull(panel.save());
		assertNull(AgentManager.getInstance().findByAuthCode(code.toLowerCase()));
		assertTrue(shows(panel , user.id));
	}

	private static boolean shows(UsersPanel panel , int id)
	{
		for (Object row : panel.model.data)
		{
			if (((Agent) row).id == id)
			{
				return true;
			}
		}
		return false;
	}

	@Test
	public void aUserWithoutNameOrWithAnotherUsersCodeIsRefused()
	{
		UsersPanel panel = new UsersPanel(AgentManager.get());
		UsersPanel.setCurrentUser(panel , null);
		panel.code.setText(unique("x"));
		assertEquals("Completati numele utilizatorului" , panel.save());

		panel.name.setText(unique("Dublura "));
		panel.code.setText("1111");
		assertEquals("Codul de autentificare este folosit de alt utilizator" , panel.save());
	}

	@Test
	public void closingTheAdministrationWindowReleasesIt()
	{
		AdministrationPanel panel = new AdministrationPanel();
		AdministrationDialog dialog = new AdministrationDialog(panel);
		dialog.setVisible(true);
		assertTrue(dialog.isDisplayable());
		dialog.dispatchEvent(new WindowEvent(dialog , WindowEvent.WINDOW_CLOSING));
		assertFalse(dialog.isDisplayable());
	}
}
