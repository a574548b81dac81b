package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.ProductionTest.field;
import static unnamed.StockFixtures.button;
import static unnamed.StockFixtures.unique;
import static unnamed.StockFixtures.value;

import java.awt.Container;
import java.awt.Window;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.jocuri.gui.MeseTimerPanel;
import ro.ixsanix.productie.gui.ProductiePanel;
import ro.ixsanix.productie.gui.SimpleProductieMain;
import ro.ixsanix.utils.users.gui.AdministrationPanel;

/** The kitchen jobs: the display by status, the orders' panels, the order notice, the table timers. */
public class KitchenTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		StockFixtures.start();
	}

	private static final Vector<Integer> orders = new Vector<Integer>();

	/** The test's orders are closed, as other tests count the open ones. */
	@After
	public void closeOrders() throws Exception
	{
		for (int order : orders)
		{
			value("update orders set closed = now() where id = ? returning id" , order);
		}
		orders.clear();
	}

	/** A product of a new section; an order of the user logged in with a line of it sent to the kitchen and one not sent. */
	private static int[] order(String name) throws Exception
	{
		int section = (int) value("insert into sections (name) values (?) returning id" , unique("Sectie"));
		int category = (int) value("insert into categories (name, id_section) values (?, ?) returning id" , unique("Calde") , section);
		int product = (int) value("insert into products (cod, name, price, id_categorie) values ((select coalesce(max(cod), 0) + 1 from products), ?, 5, ?) returning id" ,
				name , category);
		int order = (int) value("insert into orders (id_agent) values (?) returning id" , AdministrationPanel.currentUser.id);
		orders.add(order);
		int line = (int) value("insert into order_lines (id_order, id_product, name, quantity, price, sent) values (?, ?, ?, 2, 5, true) returning id" , order ,
				product , name);
		value("insert into order_lines (id_order, id_product, name, quantity, price) values (?, ?, ?, 1, 5) returning id" , order , product , name + " netrimis");
		return new int[] { order, line };
	}

	private static String status(int line) throws Exception
	{
		return ((int) value("select case status when 'new' then 1 when 'started' then 6 when 'finished' then 5 else 7 end from order_lines where id = ?" , line)) + ""
				+ ((int) value("select case when accepted then 1 else 0 end from order_lines where id = ?" , line));
	}

	private static OrderLine row(Vector rows , String name)
	{
		for (Object row : rows)
		{
			if (row instanceof OrderLine && name.equals(((OrderLine) row).name))
			{
				return (OrderLine) row;
			}
		}
		return null;
	}

	@Test
	public void theKitchenDisplayMovesASentLineThroughItsStatuses() throws Exception
	{
		String name = unique("Ciorba");
		int line = order(name)[1];
		SimpleProductieMain screen = new SimpleProductieMain();
		screen.doStuff();
		WaiterActionsPanel actions = null;
		for (Object list : (Vector) field(screen , "lists"))
		{
			if (list instanceof WaiterActionsPanel)
			{
				actions = (WaiterActionsPanel) list;
			}
		}
		assertNull(row(actions.tableModel.data , name + " netrimis"));
		row(actions.tableModel.data , name).selected = true;
		// a new line cannot be finished: it stays new
		button(actions , "Terminata").doClick();
		assertEquals("10" , status(line));
		row(actions.tableModel.data , name).selected = true;
		button(actions , "Accept").doClick();
		row(actions.tableModel.data , name).selected = true;
		button(actions , "Incep").doClick();
		assertEquals("61" , status(line));
		row(actions.tableModel.data , name).selected = true;
		button(actions , "Terminata").doClick();
		assertEquals("51" , status(line));
		row(actions.tableModel.data , name).selected = true;
		button(actions , "Servita").doClick();
		assertEquals("71" , status(line));
		assertNull(row(actions.tableModel.data , name));
	}

	@Test
	public void anOrdersPanelStartsAndServesItsLinesAndItsNoticeIsShown() throws Exception
	{
		String name = unique("Paste");
		int[] order = order(name);
		ProductiePanel screen = new ProductiePanel();
		screen.doStuff();
		TableOrderPanel panel = null;
		for (Object key : ((Hashtable) field(screen , "panels")).keySet())
		{
			if (((TableOrderPanel) key).orderId.equals(String.valueOf(order[0])))
			{
				panel = (TableOrderPanel) key;
			}
		}
		assertEquals(1 , panel.getRowCount());
		button(panel , "<html><b>Incep</b><br/>&nbsp;</html>").doClick();
		assertEquals("60" , status(order[1]));

		// the notice needs an order chosen
		button(screen , "Trimite anunt").doClick();
		screen.select(panel);
		String[] notice = new String[1];
		Thread closer = new Thread(() -> {
			for (int i = 0; i < 100 && notice[0] == null; i++)
			{
				for (Window window : Window.getWindows())
				{
					if (window instanceof MessageDialog && window.isShowing())
					{
						try
						{
							Thread.sleep(150);
							SwingUtilities.invokeAndWait(() -> {
								notice[0] = ((JLabel) ((Container) ((MessageDialog) window).getContentPane()).getComponent(0)).getText();
								button((Container) window , "OK").doClick();
							});
						}
						catch (Exception e)
						{
							throw new IllegalStateException(e);
						}
					}
				}
				try
				{
					Thread.sleep(50);
				}
				catch (InterruptedException e)
				{
					return;
				}
			}
		});
		closer.start();
		button(screen , "Trimite anunt").doClick();
		closer.join();
		assertEquals("Comanda nr. " + order[0] + " este gata" , notice[0]);

		// only finished lines are served
		button(panel , "<html><b>Servit</b><br/>&nbsp;</html>").doClick();
		assertEquals("60" , status(order[1]));
		button(panel , "<html><b>Terminat</b><br/>&nbsp;</html>").doClick();
		button(panel , "<html><b>Servit</b><br/>&nbsp;</html>").doClick();
		assertEquals("70" , status(order[1]));
	}

	@Test
	public void aTableTimerBooksMinutesRunsAndStops() throws Exception
	{
		int table = (int) value("insert into jocuri_mese (name) values (?) returning id" , unique("Masa biliard"));
		DatabaseManager.getInstance().masaCache.reload();
		MeseTimerPanel screen = new MeseTimerPanel();
		screen.doStuff();
		MasaTimerPanel timer = (MasaTimerPanel) ((Hashtable) field(screen , "timers")).get(table);
		button(timer , "+15").doClick();
		button(timer , "+30").doClick();
		assertEquals(45 , timer.durataMinutes);
		button(timer , "\u2023").doClick();
		Session session = DatabaseManager.getInstance().getSession(table);
		assertEquals(45 * 60000L , session.stopMillis - session.startMillis , 1000);
		button(timer , "+60").doClick();
		assertEquals(105 * 60000L , session.stopMillis - session.startMillis , 1000);
		assertTrue(DialogAnswers.run(button(timer , "\u23cf")::doClick , "ok").get(0).startsWith("Timp consumat : "));
		assertNull(DatabaseManager.getInstance().getSession(table));
	}
}
