package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Hashtable;

import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.restaurant.gui.erpsales.ErpMainPanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;

/** The ERP-sales delivery page: the module's page, the order list, search, opening and moving an order. */
public class ErpSalesTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		StockFixtures.start();
	}

	static void load(String modules, Hashtable<String, Object> shared, String... args)
	{
		Settings.getInstance().put("modules", modules);
		try
		{
			TestProgram.launcher.loadModules(args, "ro.ixsanix.restaurant.modules.", "", shared);
		}
		finally
		{
			Settings.getInstance().put("modules", "");
		}
	}

	/** A new table (in a new room): its id. */
	static int table(String name) throws Exception
	{
		RestLogic logic = RestLogic.getInstance();
		int room = logic.addPlanRoom(StockFixtures.unique("Sala"));
		logic.addPlanLocation(room, name, RestLogic.PLAN_TABLE, 1, false, "");
		return logic.findPlanLocation(room, name);
	}

	/** The table's order, for a new company, of 2 x a new product at 10. */
	static Order order(int tableId) throws Exception
	{
		RestLogic logic = RestLogic.getInstance();
		ClientPersJuridica company = new ClientPersJuridica();
		company.setCompanyName(StockFixtures.unique("Firma"));
		company.setCui("RO" + System.nanoTime());
		int client = GroupManager.getClientDao().save(company, null, null);
		Order order = logic.createOrder(logic.getProductGroup(tableId), AgentManager.getInstance().findByAuthCode("1111"));
		logic.assignClient(order, client, "");
		logic.addSale(order, ComparatorUtil.getInstance().findProduct(StockFixtures.product(StockFixtures.unique("Pizza"), null)), 2, 10, "");
		return logic.getOrder(order.getId());
	}

	@Test
	public void theModulePageListsSearchesOpensAndDeliversTheOrdersOfItsTables() throws Exception
	{
		int tableId = table(StockFixtures.unique("Livrare"));
		load("erpsales", new Hashtable<String, Object>(), "-livrarilocations", String.valueOf(tableId));
		assertTrue(RestLogic.getInstance().tabRepository.stream().anyMatch(p -> p.name.equals(ErpMainPanel.class.getName()) && p.value.equals("Livrari")));
		Order order = order(tableId);
		ErpMainPanel panel = new ErpMainPanel();
		panel.doStuff();
		ObjectTableModel model = ErpMainPanel.getOrderTableModel(panel);
		assertEquals(1, model.getRowCount());
		assertTrue(((String) model.getValueAt(0, 0)).contains(order.getId() + " Firma") && ((String) model.getValueAt(0, 0)).endsWith("= 20.00</html>"));
		assertFalse(((String) model.getValueAt(0, 0)).contains("null"));

		JTextField search = new JTextField("abc");
		new ErpSearchOrderListener(panel, search).actionPerformed(null);
		assertEquals(1, model.getRowCount());
		search.setText("999999");
		new ErpSearchOrderListener(panel, search).actionPerformed(null);
		assertEquals(0, model.getRowCount());
		search.setText(String.valueOf(order.getId()));
		new ErpSearchOrderListener(panel, search).actionPerformed(null);
		assertEquals(order.getId(), ((Order) model.getRow(0)).getId());
		assertEquals("", search.getText());

		ErpMainPanel.OrderTable list = ErpMainPanel.getOrderTable(panel);
		Rectangle cell = list.getCellRect(0, 0, true);
		new OrderRowClickListener(panel).mousePressed(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, 0, cell.x + 1, cell.y + 1, 1, false));
		assertFalse(StockFixtures.button(panel, "Marcheaza livrata").isEnabled());
		StockFixtures.button(panel, "Trimite in livrare").doClick();
		assertEquals(5, RestLogic.getInstance().getOrder(order.getId()).getStatus());
		StockFixtures.button(panel, "In livrare").doClick();
		assertEquals(1, model.getRowCount());
		StockFixtures.button(panel, "Marcheaza livrata").doClick();
		assertEquals(6, RestLogic.getInstance().getOrder(order.getId()).getStatus());
		assertNull(RestLogic.getInstance().getOrder(RestLogic.getInstance().getProductGroup(tableId)));
	}

	@Test
	public void anOrderOfAnEarlierDayShowsOnlyAmongAllDaysAndNeedsAttention() throws Exception
	{
		int tableId = table(StockFixtures.unique("Livrare"));
		load("erpsales", new Hashtable<String, Object>(), "-livrarilocations", String.valueOf(tableId));
		Order order = order(tableId);
		StockFixtures.value("update orders set opened = now() - interval '1 day' where id = ? returning id", order.getId());
		ErpMainPanel panel = new ErpMainPanel();
		panel.doStuff();
		assertEquals(0, ErpMainPanel.getOrderTableModel(panel).getRowCount());
		StockFixtures.button(panel, "Noi - toate zilele").doClick();
		assertEquals(1, ErpMainPanel.getOrderTableModel(panel).getRowCount());
		Order listed = (Order) ErpMainPanel.getOrderTableModel(panel).getRow(0);
		assertTrue(ErpMainPanel.getFirstStatusLogic(panel).needsAttention(listed));
		assertFalse(ErpMainPanel.getFirstStatusLogic(panel).needsAttention(order(table(StockFixtures.unique("Livrare")))));
	}
}
