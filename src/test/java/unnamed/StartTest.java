package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.restaurant.logic.RestLogic;

/** The program starts against the test database as XmlLauncher starts it. */
public class StartTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	@Test
	public void theStartCompletesAndKeepsTheKeyHash()
	{
		assertTrue(TestProgram.launcher.startupStatus.completed);
		assertEquals(StringUtils.hash(TestProgram.key) , Settings.getInstance().get("gdprKeyHash"));
	}

	@Test
	public void theSystemWebApplicationIsServed() throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + TestProgram.port + "/system/").openConnection();
		assertEquals(200 , connection.getResponseCode());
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

	@Test
	public void theMainWindowFillsTheScreen()
	{
		assertEquals(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds() , MainWindow.mainFrame.getBounds());
	}
}
