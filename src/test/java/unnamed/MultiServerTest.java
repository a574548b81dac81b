/*
 * The multi-server screen against this installation's /system: the shift data it answers, the
 * open orders and the shift closed from the row's menu, an installation that does not answer
 * (notified), a wrong password or one in the address (refused).
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.PreparedStatement;

import javax.swing.JPopupMenu;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.restaurant.gui.admin.multiserver.MultiServerBean;
import ro.ixsanix.restaurant.gui.admin.multiserver.MultiServerPanel;

public class MultiServerTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	/** The row menu's actions refresh the row in a thread that writes the same answer file as fetch. */
	private static void awaitRefresh() throws InterruptedException
	{
		for (Thread thread : Thread.getAllStackTraces().keySet())
		{
			if (thread instanceof MultiServerFetchThread)
			{
				thread.join();
			}
		}
	}

	private static MultiServerBean fetch(int port) throws InterruptedException
	{
		awaitRefresh();
		MultiServerBean bean = new MultiServerBean();
		bean.setName("Local");
		bean.setIp("127.0.0.1");
		bean.setPort(port);
		return MultiServerFetcher.getInstance().fetchServerData(bean);
	}

	private static void order(double total , boolean closed) throws Exception
	{
		DatabaseSession session = DatabaseSession.getInstance();
		try (PreparedStatement st = session.prepare("insert into orders (total, closed) values (?, " + (closed ? "now()" : "null") + ")"))
		{
			st.setDouble(1 , total);
			st.execute();
			session.commit();
		}
	}

	@Test
	public void theShiftAndTheOpenOrdersAreShownAndClosedRemotely() throws Exception
	{
		MultiServerPanel panel = new MultiServerPanel();
		MultiServerRowMouseAdapter rows = new MultiServerRowMouseAdapter(panel);
		MultiServerBean row = fetch(TestProgram.port);
		new CloseOpenOrdersActionListener(rows , row , new JPopupMenu() , 0).actionPerformed(null);
		new ShiftCloseActionListener(rows , row , new JPopupMenu() , 0).actionPerformed(null);
		order(10 , true);
		order(5 , false);

		MultiServerBean data = fetch(TestProgram.port);
		assertTrue(data.hasAnswered());
		assertEquals(10 , data.getValTura() , 0.001);
		assertEquals(15 , data.getValTotala() , 0.001);
		assertEquals(1 , data.getNoteDeschise());
		assertEquals(5 , data.getValNoteDeschise() , 0.001);
		assertFalse(data.getUltimaInchidere().isEmpty());
		assertEquals(0 , data.getNrLiniiUserLog());
		assertEquals("Local" , data.getName());

		new CloseOpenOrdersActionListener(rows , data , new JPopupMenu() , 0).actionPerformed(null);
		data = fetch(TestProgram.port);
		assertEquals(0 , data.getNoteDeschise());
		assertEquals(15 , data.getValTura() , 0.001);

		new ShiftCloseActionListener(rows , data , new JPopupMenu() , 0).actionPerformed(null);
		data = fetch(TestProgram.port);
		assertEquals(0 , data.getValTura() , 0.001);
		assertEquals(0 , data.getNrLiniiUserLog());
		String[] last = (String[]) AgentManager.getInstance().getUserLog(new java.util.Hashtable()).lastElement();
		assertEquals("Seara 15.00" , last[2]);
	}

	@Test
	public void aServerThatDoesNotAnswerIsNotified() throws Exception
	{
		int port;
		try (java.net.ServerSocket socket = new java.net.ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		MultiServerBean data = fetch(port);
		assertFalse(data.hasAnswered());
		assertTrue(data.getServerDetails().endsWith("nu raspunde"));
		String type = "multiserver_127.0.0.1_" + port;
		MultiServerPanel.updateRow(new MultiServerPanel() , 0 , data);
		assertTrue(NotificationStore.getInstance().hasActiveNotification(type));
		NotificationStore.getInstance().markAsSeen(type);
	}

	@Test
	public void aWrongPasswordOrOneInTheAddressIsRefused() throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + TestProgram.port + "/system/shiftclose").openConnection();
		connection.setRequestProperty("X-Password" , "gresit");
		assertEquals(403 , connection.getResponseCode());
		connection = (HttpURLConnection) new URL("http://localhost:" + TestProgram.port + "/system/shiftclose?password=WEBSERVICE_PASSWORD").openConnection();
		assertEquals(403 , connection.getResponseCode());
	}
}
