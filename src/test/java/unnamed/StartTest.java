package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;

import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.restaurant.logic.RestLogic;

/** The program starts against the test database as XmlLauncher starts it. */
public class StartTest
{
	private static MainLauncher launcher;
	private static String key;
	private static int port;

	@BeforeClass
	public static void start() throws Exception
	{
		File dir = TestDatabase.workDir();
		key = MasterKeyStore.generate(dir.getPath() , true);
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		Settings settings = Settings.load(new File(dir , "conf/settings.xml").getPath());
		String[] args = { "-webserverport", String.valueOf(port) };
		if (!StringUtils.headless)
		{
			javax.swing.SwingUtilities.invokeAndWait(MainWindow::create);
		}
		launcher = new MainLauncher(args);
		launcher.startApplication(args , settings);
	}

	@Test
	public void theStartCompletesAndKeepsTheKeyHash()
	{
		assertTrue(launcher.startupStatus.completed);
		assertEquals(StringUtils.hash(key) , Settings.getInstance().get("gdprKeyHash"));
	}

	@Test
	public void theSystemWebApplicationIsServed() throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + "/system/").openConnection();
		assertTrue(connection.getResponseCode() < 500);
	}

	@Test
	public void theLoginKnowsTheFirstUserOnly()
	{
		Agent agent = AgentManager.getInstance().findByAuthCode("1111");
		assertNotNull(agent);
		assertTrue(AgentManager.getInstance().hasPermission(agent.id , "group_bo_users"));
		assertNull(AgentManager.getInstance().findByAuthCode("no such code"));
	}

	@Test
	public void everyScreenOfTheMainWindowCanBeBuilt()
	{
		for (NameValuePair screen : RestLogic.getInstance().tabRepository)
		{
			Component built = MainWindow.createScreen(screen.name);
			assertFalse(screen.name , built instanceof JLabel);
		}
	}
}
