/*
 * The configuration screen stores a setting in the settings file and the profile; the database
 * connection, the key's hash and a setting without a name are refused.
 */
package ro.ixsanix.utils.config.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.ProfileSettings;
import unnamed.Settings;
import unnamed.TestProgram;

public class ConfigReportTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	@Test
	public void aSettingIsStoredAndTheConnectionIsNot()
	{
		ConfigReport screen = new ConfigReport();
		screen.doStuff();
		String name = "Sala " + System.nanoTime();
		assertNull(screen.set("serverName" , name));
		assertEquals(name , ProfileSettings.getInstance().serverName);
		assertTrue(Settings.getInstance().names().contains("serverName"));

		String database = Settings.getInstance().get("db.name");
		assertEquals("Setarea db.name nu se modifica din program" , screen.set("db.name" , "alta"));
		assertEquals("Setarea gdprKeyHash nu se modifica din program" , screen.set("gdprKeyHash" , "x"));
		assertEquals("Completati numele setarii" , screen.set(" " , "x"));
		assertEquals(database , Settings.getInstance().get("db.name"));
	}
}
