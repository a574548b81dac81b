package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import nominatim.NominatimServer;
import orderservice.OrderServiceServer;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.modules.livrari.Module;
import ro.ixsanix.utils.Order;

/** The deliveries page, the online orders import, the zones and the phone's logs: the jobs through the page, then their rules. */
public class LivrariTest
{
	private static LivrariMainPanel page;
	private static RestLogic logic;
	private static String table;
	private static Product pizza;

	@BeforeClass
	public static void start() throws Exception
	{
		StockFixtures.start();
		logic = RestLogic.getInstance();
		table = StockFixtures.unique("Livrari");
		StockFixtures.value("insert into locations (name, type) values (?, 1) returning id" , table);
		configure();
		int category = (int) StockFixtures.value("insert into categories (name) values (?) returning id" , StockFixtures.unique("Pizza"));
		int stock = StockFixtures.stock(StockFixtures.unique("Aluat") , 30 , 10 , 1 , StockFixtures.store(StockFixtures.unique("Bucatarie")));
		int id = StockFixtures.product(StockFixtures.unique("Pizza") , stock);
		StockFixtures.value("update products set id_categorie = ?, price = 30 where id = ? returning id" , category , id);
		ComparatorUtil.getInstance().reload();
		pizza = ComparatorUtil.getInstance().findProduct(id);
		Settings.getInstance().put("nominatimUrl" , "http://localhost:" + NominatimServer.start(freePort() , "stubs/nominatim/locuri.json").getAddress().getPort()
				+ "/search?format=jsonv2&limit=1&q=#{q}");
		Settings.getInstance().put("livrariZone" , new File("conf/livrari_zone.json").getAbsolutePath());
		ProfileSettings.getInstance().orderTemplate = "Nota #{order} | #{client} | #{adresaLivrare} | #{total}";
		SwingUtilities.invokeAndWait(() -> page = (LivrariMainPanel) MainWindow.createScreen(LivrariMainPanel.class.getName()));
	}

	private static void configure(String... more)
	{
		Vector<String> args = new Vector<String>(List.of("-livrarilocations" , "Nimic," + table , "-livrarisectii" , ""));
		args.addAll(List.of(more));
		new Module().configure(args.toArray(new String[0]) , new Hashtable());
	}

	private static int freePort() throws Exception
	{
		try (ServerSocket socket = new ServerSocket(0))
		{
			return socket.getLocalPort();
		}
	}

	/** An order taken on the page for a new client with this phone, at an address in the Centru zone. */
	private static Order takeOrder(String phone , int pizzas) throws Exception
	{
		GroupManager.getClientDao().createClient(StockFixtures.unique("Client") , "" , null , 0 , "Strada Lipscani 7, Bucuresti" , 0 , 0 , 0 , "" , null , phone ,
				null , null , null , null , null , null , null , null , null);
		Order[] saved = new Order[1];
		SwingUtilities.invokeAndWait(() -> {
			page.setCallerId(phone);
			page.clientButton.doClick();
			for (int i = 0; i < pizzas; i++)
			{
				page.addItem(pizza);
			}
			page.detailsField.setText("Etaj 2");
			saved[0] = page.saveOrder();
		});
		return saved[0];
	}

	private static long phones = System.nanoTime();

	private static String phone()
	{
		return String.format("07%08d" , phones++ % 100000000);
	}

	private static void choose(Order... orders) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			page.refresh();
			page.ordersTable.clearSelection();
			for (int row = 0; row < page.tm.getRowCount(); row++)
			{
				for (Order order : orders)
				{
					if (((Order) page.tm.getRow(row)).getId() == order.getId())
					{
						page.ordersTable.addRowSelectionInterval(row , row);
					}
				}
			}
		});
	}

	private static List<String> click(String button , String... answers) throws Exception
	{
		return DialogAnswers.run(() -> StockFixtures.button(page , button).doClick() , answers);
	}

	@Test
	public void theModuleSetsThePageAndAPostThatOnlyWatchesRefusesOrders() throws Exception
	{
		assertEquals("Livrari" , ((NameValuePair) new Module().getPages().iterator().next()).value);
		configure("-controller" , "no" , "-marcajonly" , "true" , "-livrarihidebuttons" , "Stoc");
		assertTrue(LivrariMainPanel.noController && LivrariMainPanel.marcajOnly);
		assertEquals("Stoc" , LivrariMainPanel.hideButtons);
		assertEquals(2 , LivrariMainPanel.locations.size());
		List<String> messages = DialogAnswers.run(() -> LivrariMainPanel.isAllowed(page) , "ok");
		configure();
		assertEquals("[Functie indisponibila pe acest post]" , messages.toString());
		assertFalse(LivrariMainPanel.noController);
	}

	@Test
	public void anOrderTakenForACallerIsListedLocatedAndPrinted() throws Exception
	{
		Order order = takeOrder(phone() , 2);
		assertEquals("Strada Lipscani 7, Bucuresti" , order.getAdresaLivrare());
		assertEquals(60 , order.getTotal() , 0.001);
		assertEquals((int) StockFixtures.value("select id from locations where name = ?" , table) , order.getTable());
		assertEquals(1 , StockFixtures.value("select count(*) from orders where id = ? and livrare and details = 'Etaj 2'" , order.getId()) , 0);
		assertTrue(page.items.isEmpty());
		choose(order);
		String row = (String) page.ordersTable.getValueAt(page.ordersTable.getSelectedRow() , 0);
		assertTrue(row , row.startsWith("Nota " + order.getId() + " | Client") && row.endsWith("| Strada Lipscani 7, Bucuresti | 60.00"));
		SwingUtilities.invokeAndWait(() -> page.printOrders());
		String note = StockFixtures.printed();
		assertTrue(note , note.startsWith("LIVRARE " + order.getId()) && note.contains("Strada Lipscani 7, Bucuresti") && note.contains("2 x " + pizza.getName()));
		Order stored = logic.findOrder(order.getId());
		assertTrue(stored.isPrinted() && stored.isLaPlata());
		// the address is the client's: located in its zone
		SwingUtilities.invokeAndWait(() -> page.locate());
		assertEquals("" , page.zoneLabel.getText());
		SwingUtilities.invokeAndWait(() -> {
			page.addressField.setText("Strada Lipscani 7, Bucuresti");
			page.locate();
		});
		assertEquals("Zona: Centru" , page.zoneLabel.getText());
		// an order without products or address is refused
		assertEquals("[" + Labels.comandaGoala + "]" , DialogAnswers.run(() -> page.saveOrder() , "ok").toString());
		SwingUtilities.invokeAndWait(() -> page.addItem(pizza));
		page.addressField.setText("");
		assertEquals("[Adresa de livrare lipseste]" , DialogAnswers.run(() -> page.saveOrder() , "ok").toString());
		SwingUtilities.invokeAndWait(() -> page.clearForm());
	}

	@Test
	public void invoicingTakesOrdersOfOneClient() throws Exception
	{
		Order first = takeOrder(phone() , 1);
		Order second = takeOrder(phone() , 1);
		choose(first , second);
		assertEquals("[Comenzile alese sunt ale unor clienti diferiti]" , click("Factura" , "1111" , "ok").toString());
		choose(first);
		assertEquals("[FacturareDialog]" , click("Factura" , "1111" , "close").toString());
		choose();
		assertEquals("[Alegeti comenzile de facturat]" , click("Factura" , "1111" , "ok").toString());
	}

	@Test
	public void theReportListsTodaysDeliveriesOfTheUser() throws Exception
	{
		Order order = takeOrder(phone() , 1);
		click("Raport" , "1111");
		String report = StockFixtures.printed();
		assertTrue(report , report.startsWith("RAPORT LIVRARI") && report.contains(order.getId() + " ") && report.contains("Strada Lipscani 7"));
		Agent other = new Agent();
		other.id = -7;
		other.name = "Altul";
		assertTrue(logic.printReport(1 , other , page , false , true).contains("Comenzi: 0"));
		assertEquals("" , logic.printReport(1 , other , page , false , false));
	}

	@Test
	public void theStockCheckFindsWhatTheOpenOrdersLack() throws Exception
	{
		takeOrder(phone() , 2);
		List<String> messages = click("Stoc" , "ok");
		assertTrue(messages.toString() , messages.get(0).startsWith("Stoc insuficient:") && messages.get(0).contains(pizza.getName() + ": necesar "));
		ProfileSettings.getInstance().stockModuleActive = true;
		messages = click("Stoc" , "ok");
		ProfileSettings.getInstance().stockModuleActive = false;
		assertEquals("[" + Labels.achizitionatiModululDeGestiune + "]" , messages.toString());
	}

	@Test
	public void exitingAsksFirst() throws Exception
	{
		assertEquals("[" + Labels.doritiSaInchidetiProgramul + "]" , click("Iesire" , "no").toString());
	}

	@Test
	public void theOrdersAreSortedLateFirstAndThosePaidLast()
	{
		long now = System.currentTimeMillis();
		Order late = new Order();
		late.setDeliveryTime(new Timestamp(now - 60000));
		Order urgent = new Order();
		urgent.setDeliveryTime(new Timestamp(now + 5 * 60000));
		Order later = new Order();
		later.setStartTime(new Timestamp(now));
		Order paid = new Order();
		paid.setDeliveryTime(late.getDeliveryTime());
		paid.setLaPlata(true);
		assertTrue(LivrariMainPanel.isOverdue(late) && LivrariMainPanel.isUrgent(urgent) && !LivrariMainPanel.isOverdue(urgent) && !LivrariMainPanel.isUrgent(later));
		assertFalse(LivrariMainPanel.isOverdue(paid));
		later.setPrinted(true);
		Vector<Order> orders = new Vector<Order>(List.of(paid , later , urgent , late));
		orders.sort(new OrderPriorityComparator(page));
		assertEquals(List.of(late , urgent , later , paid) , orders);
	}

	@Test
	public void onlineOrdersAreImportedOnceWithTheirClientAndProducts() throws Exception
	{
		File list = Files.createTempFile("comenzi" , ".json").toFile();
		int port = OrderServiceServer.start(freePort() , list.getPath()).getAddress().getPort();
		String uuid = StockFixtures.unique("web");
		String phone = phone();
		post("http://localhost:" + port + "/orders" , "{\"count\": 1, \"orders\": [{\"id\": 1, \"orderUUID\": \"" + uuid + "\", \"client_first_name\": \"Ana Online\", "
				+ "\"client_phone\": \"" + phone + "\", \"client_address\": \"Piata Victoriei 1\", \"payment_details\": \"card\", \"deliveryDate\": \"2030-05-01\", "
				+ "\"deliveryInterval\": \"12:00-12:30\", \"items\": [{\"product_code\": \"" + pizza.getCod() + "\", \"name\": \"x\", \"quantity\": 3, \"price\": 25}]}]}");
		Settings.getInstance().put("livrariImportUrl" , "http://localhost:" + port + "/orders");
		assertEquals(1 , OrdersImport.importOrders());
		assertEquals(0 , OrdersImport.importOrders());
		Order order = logic.findDeliveryOrder(uuid);
		assertEquals("Piata Victoriei 1" , order.getAdresaLivrare());
		assertEquals("Online, Plata card" , order.getDetalii());
		assertEquals(Timestamp.valueOf("2030-05-01 12:30:00") , order.getDeliveryTime());
		assertEquals(75 , order.getTotal() , 0.001);
		assertEquals(pizza.getId() , StockFixtures.value("select id_product from order_lines where id_order = ?" , order.getId()) , 0);
		assertEquals("Ana Online" , LivrariMainPanel.findClientsByPhone("+4" + phone).get(0).toString().trim());
		Settings.getInstance().put("livrariImportUrl" , "http://localhost:" + freePort() + "/orders");
		assertEquals(-1 , OrdersImport.importOrders());
	}

	@Test
	public void theZoneOfAPlaceIsTheHighestThatHoldsIt() throws Exception
	{
		assertEquals("Centru" , DeliveryLocator.findZone(44.4413 , 26.0973));
		assertEquals("Nord" , DeliveryLocator.findZone(44.4650 , 26.0850));
		assertNull(DeliveryLocator.findZone(44.4350 , 26.0100));
		assertEquals(44.4522 , DeliveryLocator.geocode("Piata Victoriei 2").getLatitude() , 0.0001);
		assertNull(DeliveryLocator.geocode("Strada Inexistenta"));
	}

	@Test
	public void thePhonesCallsAndMessagesArePosted() throws Exception
	{
		String phone = phone();
		takeOrder(phone , 1);
		String base = "http://localhost:" + TestProgram.port + "/system/";
		String answer = post(base + "calllog" , "<log><call number=\"" + phone + "\" type=\"1\" date=\"x\" duration=\"20\"/><callquery number=\"+4" + phone + "\"/></log>");
		assertTrue(answer , answer.contains("<client number=\"+4" + phone + "\"") && answer.contains("name=\"Client"));
		SwingUtilities.invokeAndWait(() -> {
		});
		SwingUtilities.invokeAndWait(() -> {
		});
		assertEquals("+4" + phone , page.phoneField.getText());
		assertTrue(post(base + "smslog" , "<log><sms own_number=\"1\" body=\"Ok\" person_number=\"2\" date=\"x\"/></log>").startsWith("<smslog messages="));
		assertTrue(post(base + "calllog" , "<log><call number=\"1\" duration=\"lung\"/></log>").startsWith("400 <error>XML gresit"));
	}

	/** Posts the body; the answer, with the status before it when it is not 200. */
	private static String post(String url , String body) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		try (OutputStream out = connection.getOutputStream())
		{
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		int status = connection.getResponseCode();
		String text = new String((status == 200 ? connection.getInputStream() : connection.getErrorStream()).readAllBytes() , StandardCharsets.UTF_8);
		return status == 200 ? text : status + " " + text;
	}
}
