/*
 * The settings screen: "Modifica Setari" unlocks the registered parts (the maintenance times) for a
 * user of group_bo_users only, "Salveaza Setari" saves them and locks them again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JSpinner;

import org.junit.BeforeClass;
import org.junit.Test;

public class SettingsTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	private static <T> List<T> find(Container root , Class<T> type , List<T> found)
	{
		for (Component c : root.getComponents())
		{
			if (type.isInstance(c))
			{
				found.add(type.cast(c));
			}
			if (c instanceof Container)
			{
				find((Container) c , type , found);
			}
		}
		return found;
	}

	private static JButton toggle(Container root)
	{
		for (JButton b : find(root , JButton.class , new ArrayList<>()))
		{
			if (b.getText().endsWith("Setari"))
			{
				return b;
			}
		}
		throw new AssertionError("no settings button");
	}

	@Test
	public void anAdministratorChangesAndSavesTheMaintenanceTimes()
	{
		SettingsMaintenancePanel screen = new SettingsMaintenancePanel();
		screen.doStuff();
		JButton button = toggle(screen);
		List<JSpinner> spinners = find(screen.maintenancePanel , JSpinner.class , new ArrayList<>());
		assertEquals(4 , spinners.size());
		assertFalse(spinners.get(0).isEnabled());
		String before = ColorUtils.sessionKey;
		ColorUtils.sessionKey = "1111";
		try
		{
			button.doClick();
			assertEquals("Salveaza Setari" , button.getText());
			assertTrue(spinners.get(0).isEnabled());
			spinners.get(0).setValue(3);
			spinners.get(1).setValue(15);
			spinners.get(2).setValue(22);
			spinners.get(3).setValue(40);
			button.doClick();
		}
		finally
		{
			ColorUtils.sessionKey = before;
		}
		assertEquals("Modifica Setari" , button.getText());
		assertFalse(spinners.get(0).isEnabled());
		assertEquals(3 , SharedHelpers.getParameter(0));
		assertEquals(15 , SharedHelpers.getParameter(1));
		assertEquals(22 , SharedHelpers.getParameter(2));
		assertEquals(40 , SharedHelpers.getParameter(3));
	}

	@Test
	public void aUserOutsideTheGroupCannotUnlockTheSettings() throws Exception
	{
		String code = "u" + System.nanoTime();
		DatabaseSession session = DatabaseSession.getInstance();
		try (PreparedStatement insert = session.connection.prepareStatement("insert into agents (name, auth_code) values (?, ?)"))
		{
			insert.setString(1 , "Ospatar " + code);
			insert.setString(2 , code);
			insert.executeUpdate();
		}
		session.commit();
		SettingsMaintenancePanel screen = new SettingsMaintenancePanel();
		screen.doStuff();
		JButton button = toggle(screen);
		String before = ColorUtils.sessionKey;
		ColorUtils.sessionKey = code;
		try
		{
			button.doClick();
		}
		finally
		{
			ColorUtils.sessionKey = before;
		}
		assertEquals("Modifica Setari" , button.getText());
		assertFalse(find(screen.maintenancePanel , JSpinner.class , new ArrayList<>()).get(0).isEnabled());
	}
}
