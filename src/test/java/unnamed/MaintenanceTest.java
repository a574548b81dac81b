/*
 * Database maintenance (MaintenancePanel): the backup writes a complete copy of the database, the
 * check reads every table, the times are kept in the settings and the backup thread's due rule.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.xmllauncher.XmlLauncher;

public class MaintenanceTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	private static String newest(File folder) throws Exception
	{
		File last = null;
		for (File f : folder.listFiles())
		{
			if (last == null || f.lastModified() >= last.lastModified())
			{
				last = f;
			}
		}
		return new String(Files.readAllBytes(last.toPath()) , StandardCharsets.UTF_8);
	}

	@Test
	public void theBackupWritesTheRowsOfTheDatabase() throws Exception
	{
		String name = "backup group " + System.nanoTime();
		DatabaseSession session = DatabaseSession.getInstance();
		try (PreparedStatement insert = session.connection.prepareStatement("insert into client_groups (name) values (?)"))
		{
			insert.setString(1 , name);
			insert.executeUpdate();
		}
		session.commit();
		assertTrue(SharedHelpers.actionsImpl.isEnabled("monitor"));
		String dump = newest(new File(XmlLauncher.workDir , "backup"));
		assertTrue(dump.contains("CREATE TABLE public.agents"));
		assertTrue(dump.contains(name));
		assertTrue(dump.contains(SystemActionsImpl.DUMP_END));
	}

	@Test
	public void aFailedBackupLeavesNoFile() throws Exception
	{
		File folder = Files.createTempDirectory("backup").toFile();
		assertNull(SystemActionsImpl.backup("no_such_database_" + System.nanoTime() , folder));
		assertEquals(0 , folder.listFiles().length);
		assertFalse(SharedHelpers.actionsImpl.isEnabled("no such function"));
	}

	@Test
	public void theCheckPassesOnAReadableDatabase()
	{
		assertTrue(SharedHelpers.actionsImpl.checkIntegrity());
	}

	@Test
	public void theCheckFailsWhenATableCannotBeRead() throws Exception
	{
		String table = "unreadable_" + System.nanoTime();
		try (Connection connection = DatabaseSession.connect(Settings.getInstance()); Statement st = connection.createStatement())
		{
			connection.setAutoCommit(true);
			st.execute("create table " + table + " (id int)");
			try
			{
				st.execute("revoke select on " + table + " from current_user");
				assertFalse(SystemActionsImpl.checkTables(connection));
			}
			finally
			{
				st.execute("drop table " + table);
			}
		}
	}

	@Test
	public void theTimesAreSavedAndReadBack()
	{
		TimePanel verify = new TimePanel();
		TimePanel backup = new TimePanel();
		verify.setTime(4 , 45);
		backup.setTime(23 , 5);
		backup.setTime(24 , 70);
		SharedHelpers.saveConfigurationData(verify , backup);
		assertEquals(23 , SharedHelpers.getParameter(0));
		assertEquals(5 , SharedHelpers.getParameter(1));
		assertEquals(4 , SharedHelpers.getParameter(2));
		assertEquals(45 , SharedHelpers.getParameter(3));
		Settings.getInstance().put("verifyMinute" , "x");
		assertNull(SharedHelpers.getParameter(3));
	}

	@Test
	public void theMainWindowStartsTheDailyBackupWithoutSetariChosen() throws Exception
	{
		long before = Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof BackupThread).count();
		javax.swing.SwingUtilities.invokeAndWait(() -> MainWindow.buildTabs(ro.ixsanix.restaurant.logic.RestLogic.getInstance().tabRepository));
		assertEquals(before + 1 , Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof BackupThread).count());
	}

	@Test
	public void theBackupIsDueOnlyInItsMinuteOncePerDay()
	{
		Calendar now = Calendar.getInstance();
		now.set(2026 , Calendar.MARCH , 2 , 1 , 0 , 30);
		String key = BackupThread.dueKey(now , 1 , 0);
		assertNotNull(key);
		now.add(Calendar.SECOND , 20);
		assertEquals(key , BackupThread.dueKey(now , 1 , 0));
		now.add(Calendar.MINUTE , 1);
		assertNull(BackupThread.dueKey(now , 1 , 0));
		now.set(2026 , Calendar.MARCH , 3 , 1 , 0 , 0);
		assertFalse(key.equals(BackupThread.dueKey(now , 1 , 0)));
	}
}
