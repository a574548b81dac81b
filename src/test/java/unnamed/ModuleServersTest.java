package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Hashtable;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import balanceexport.BalanceExportServer;
import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.modules.erpsapbyrpss.export.ErpSapByRpssExportOrderTotal;
import ro.prinezo.utils.noarch.Logger;
import ro.ixsanix.utils.Order;
import ro.ixsanix.xmllauncher.XmlLauncher;

/** The modules' servers: balance export, kitchen displays, PDAs, the web applications, the SAP exchange. */
public class ModuleServersTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		StockFixtures.start();
	}

	static int freePort() throws Exception
	{
		try (ServerSocket socket = new ServerSocket(0))
		{
			return socket.getLocalPort();
		}
	}

	/** Sends each command on one connection to the port; the answers. */
	static String[] talk(int port, String... commands) throws Exception
	{
		String[] answers = new String[commands.length];
		try (Socket socket = new Socket("localhost", port);
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				PrintWriter out = new PrintWriter(socket.getOutputStream(), true))
		{
			for (int i = 0; i < commands.length; i++)
			{
				out.println(commands[i]);
				answers[i] = in.readLine();
			}
		}
		return answers;
	}

	static String waitFor(Path file, String text) throws Exception
	{
		for (int i = 0; i < 100; i++)
		{
			String content = file.toFile().exists() ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8) : "";
			if (content.contains(text))
			{
				return content;
			}
			Thread.sleep(100);
		}
		return "";
	}

	@Test
	public void theBalanceExportSendsEachCompanyWithItsOldDebtsAndAgainOnAPayment() throws Exception
	{
		Path record = Files.createTempFile("sold", ".txt");
		int port = freePort();
		BalanceExportServer.start(port, record, "SUCCES");
		ClientPersJuridica company = new ClientPersJuridica();
		company.setCompanyName(StockFixtures.unique("Datornic"));
		company.setCui("RO" + System.nanoTime());
		int client = GroupManager.getClientDao().save(company, null, null);
		ClientPersJuridica noCui = new ClientPersJuridica();
		noCui.setCompanyName(StockFixtures.unique("FaraCui"));
		GroupManager.getClientDao().save(noCui, null, null);
		Order order = ErpSalesTest.order(ErpSalesTest.table(StockFixtures.unique("Cont")));
		RestLogic.getInstance().assignClient(order, client, "");
		StockFixtures.value("update orders set opened = now() - interval '2 day' where id = ? returning id", order.getId());

		ErpSalesTest.load("exportclientsold", new Hashtable<String, Object>(), "-exporturl", "http://localhost:" + port + "/sold?nume={0}&cui={1}&sold={2}");
		String line = "nume=" + company.getCompanyName() + "&cui=" + company.getCui() + "&sold=";
		assertTrue(waitFor(record, line + "20.00").contains(line + "20.00"));

		RestLogic.getInstance().addPayment(order, 20, "numerar");
		ObjectNotifier.getInstance().notifyObjectListeners(98, Map.of("id_client_key", client));
		String sent = waitFor(record, line + "0.00");
		assertTrue(sent.contains(line + "0.00"));
		assertFalse(sent.contains(noCui.getCompanyName()));

		// a client invoice saved on its screen (event 0) sends the client again
		ro.ixsanix.contabilitate.gui.FacturiClientiReport screen = new ro.ixsanix.contabilitate.gui.FacturiClientiReport();
		screen.doStuff();
		ro.ixsanix.contabilitate.gui.FacturiClientiReport.getClientCombo(screen).setSelectedItem(GroupManager.getInstance().getClient(client));
		ro.ixsanix.contabilitate.gui.FacturiClientiReport.getSeriesField(screen).setText("902");
		ro.ixsanix.contabilitate.gui.FacturiClientiReport.getTotalField(screen).setText("100");
		ro.ixsanix.contabilitate.gui.FacturiClientiReport.getVatField(screen).setText("19");
		ro.ixsanix.contabilitate.gui.FacturiClientiReport.getGrandTotalField(screen).setText("119");
		StockFixtures.button(screen, Labels.salveaza).doClick();
		for (int i = 0; i < 100 && sent.split(line + "0.00", -1).length < 3; i++, Thread.sleep(100))
		{
			sent = new String(Files.readAllBytes(record), StandardCharsets.UTF_8);
		}
		assertEquals(3, sent.split(line + "0.00", -1).length);
	}

	@Test
	public void anAnswerWithoutTheSuccessKeyKeepsTheAddressQueued() throws Exception
	{
		Path record = Files.createTempFile("sold", ".txt");
		int port = freePort();
		BalanceExportServer.start(port, record, "EROARE");
		ExportWorker worker = new ExportWorker();
		worker.start();
		worker.urls.add("http://localhost:" + port + "/sold?x=1");
		waitFor(record, "x=1");
		Thread.sleep(300);
		assertTrue(worker.urls.contains("http://localhost:" + port + "/sold?x=1"));
	}

	@Test
	public void aKitchenDisplayGetsItsConfigurationAndLinesAndMovesThemByItsStateMachine() throws Exception
	{
		String name = "Bar" + System.nanoTime();
		File folder = new File(XmlLauncher.configDir, "kitchendroid");
		folder.mkdirs();
		Files.copy(new File("conf/kitchendroid/Bucatarie.xml").toPath(), new File(folder, name + ".xml").toPath());
		int port = freePort();
		ErpSalesTest.load("kitchendroid", new Hashtable<String, Object>(), "-kitchenserverport", String.valueOf(port), "-kitchendevices", "d" + name + "=" + name);
		Order order = ErpSalesTest.order(ErpSalesTest.table(StockFixtures.unique("Masa")));
		RestLogic.getInstance().sendOrder(order, RestLogic.getInstance().getProductGroup(order.getTable()));
		int line = (int) StockFixtures.value("select max(id) from order_lines where id_order = ?", order.getId());

		String[] answers = talk(port, "LIST", "HELLO d" + name, "LIST", "STATUS " + line + " FINISHED", "STATUS " + line + " STARTED", "HELLO nimeni");
		assertTrue(answers[0].startsWith("ERROR"));
		assertTrue(answers[1].startsWith("CONFIG ") && answers[1].contains("\"configName\":\"" + name + "\"") && answers[1].contains("\"notifyExpiry\":{\"FINISHED\":600}"));
		assertTrue(answers[2].contains("\"id\":" + line + ",\"orderId\":" + order.getId()) && answers[2].contains("\"status\":\"NEW\""));
		assertEquals("ERROR trecerea NEW->FINISHED nu este permisa", answers[3]);
		assertEquals("OK", answers[4]);
		assertTrue(answers[5].startsWith("ERROR dispozitiv necunoscut"));
		assertEquals(1, (int) StockFixtures.value("select count(*) from order_lines where id = ? and status = 'started'", line));
	}

	@Test
	public void aPdaTakesAnOrderAtItsTableFromItsSectionsProductsAndSendsIt() throws Exception
	{
		int section = (int) StockFixtures.value("insert into sections (name) values (?) returning id", StockFixtures.unique("Pda"));
		int category = (int) StockFixtures.value("insert into categories (name, id_section) values (?, ?) returning id", StockFixtures.unique("Pda"), section);
		int product = StockFixtures.product(StockFixtures.unique("Ciorba"), null);
		StockFixtures.value("update products set id_categorie = ?, price = 12 where id = ? returning id", category, product);
		ComparatorUtil.getInstance().reload();
		int other = StockFixtures.product(StockFixtures.unique("Altceva"), null);
		int table = ErpSalesTest.table(StockFixtures.unique("Pda"));
		int port = freePort();
		ErpSalesTest.load("pda5", new Hashtable<String, Object>(), "-locations", String.valueOf(table), "-sectii", String.valueOf(section), "-pda4serverport", String.valueOf(port));

		String[] answers = talk(port, "TABLES", "LOGIN 1111", "TABLES", "PRODUCTS", "ADD " + table + " " + other + " 1", "ADD " + table + " " + product + " 2", "ORDER " + table, "SEND " + table);
		assertTrue(answers[0].startsWith("ERROR"));
		assertTrue(answers[1].startsWith("OK "));
		assertEquals("TABLES [{\"id\":" + table + ",\"name\":\"" + RestLogic.getInstance().getLocatie(table).name + "\",\"order\":0,\"total\":0.0}]", answers[2]);
		assertTrue(answers[3].startsWith("PRODUCTS [{\"id\":" + product + ",") && !answers[3].contains("\"id\":" + other + ","));
		assertTrue(answers[4].startsWith("ERROR"));
		assertTrue(answers[6].contains("\"quantity\":2.0,\"price\":12.0,\"sent\":false"));
		assertEquals("OK", answers[7]);
		assertEquals(1, (int) StockFixtures.value("select count(*) from order_lines l join orders o on o.id = l.id_order where o.id_table = ? and l.sent", table));
	}

	@Test
	public void thePdaAndPagingModulesMountTheirPages() throws Exception
	{
		int port = freePort();
		Hashtable<String, Object> shared = new Hashtable<String, Object>();
		shared.put("Runtime_Jetty_Key", RestLogic.getInstance().startWebServer(port));
		int tabs = RestLogic.getInstance().tabRepository.size();
		ErpSalesTest.load("pda,paging", shared);
		for (String page : new String[] { "pda", "paging" })
		{
			try (InputStream in = new URL("http://localhost:" + port + "/" + page + "/").openStream())
			{
				assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<body>" + page + "</body>"));
			}
		}
		assertEquals(tabs, RestLogic.getInstance().tabRepository.size());
	}

	@Test
	public void theSapModuleImportsItsBatchAndSendsTheTotalsOfEachClosedOrder() throws Exception
	{
		String unit = "u" + System.nanoTime() % 100000000;
		String category = StockFixtures.unique("Sap");
		String barcode = "59" + System.nanoTime();
		String name = StockFixtures.unique("Sap A");
		ro.ixsanix.nomenclatura.Product existing = FrontOfficeTest.product(1);
		Path batch = Files.createTempFile("sap", ".json");
		Files.write(batch, ("{\"PRODUCT_UNITS\": [{\"UNIT\": \"" + unit + "\"}], \"PRODUCT_CATS\": [{\"CATEGORY_CODE\": \"L9\", \"CATEGORY_NAME\": \"" + category + "\"}], "
				+ "\"PRODUCTS\": [{\"PRODUCT_NAME\": \"" + name + "\", \"MAIN_UNIT\": \"" + unit + "\", \"CATEGORY_CODE\": \"L9\", \"COTA_TVA\": 9, "
				+ "\"EAN13\": [{\"BAR_CODE_EAN13\": \"" + barcode + "\"}, {\"BAR_CODE_EAN13\": \"1" + barcode + "\"}], \"PRICES\": [{\"VALOARE_PRET\": 12.3}]}, "
				+ "{\"PRODUCT_NAME\": \"" + existing.getName() + "\", \"PRICES\": [{\"VALOARE_PRET\": 4.5}]}]}").getBytes(StandardCharsets.UTF_8));
		Path record = Files.createTempFile("sap", ".txt");
		int port = freePort();
		com.sun.net.httpserver.HttpServer server = saprpss.SapRpssServer.start(port, batch.toString(), record.toString());
		File log = File.createTempFile("modules", ".log");
		Logger.getInstance(Logger.INFO, log.getPath());
		Settings.getInstance().put("erpSapByRpssUrl", "http://localhost:" + port + "/");
		try
		{
			ErpSalesTest.load("erpsapbyrpss", new Hashtable<String, Object>());
			assertTrue(waitFor(log.toPath(), "SAP (RPSS) integration started").length() > 0);
			ro.ixsanix.nomenclatura.Product product = null;
			for (int i = 0; i < 100 && product == null; i++, Thread.sleep(100))
			{
				product = ComparatorUtil.getInstance().findProductByBarcode(barcode);
			}
			assertEquals(name, product.getName());
			assertEquals(12.3, product.getPrice(), 0.001);
			assertEquals(9, StockFixtures.value("select t.rate from categories c join taxes t on t.id = c.id_tax where c.name = ? and c.id = ?", category, product.getIdCategorie()), 0.001);
			assertEquals(1, StockFixtures.value("select count(*) from stocks s join units u on u.id = s.id_unit where u.name = ? and s.name = ?", unit, name), 0);
			assertEquals(4.5, StockFixtures.value("select price from products where id = ?", existing.getId()), 0.001);

			Order order = RestLogic.getInstance().createOrder(RestLogic.getInstance().getProductGroup(ErpSalesTest.table(StockFixtures.unique("Sap"))), null);
			RestLogic.getInstance().addSale(order, product, 2, 12.3, "");
			RestLogic.getInstance().addSale(order, ComparatorUtil.getInstance().findProduct(existing.getId()), 1, 4.5, "");
			RestLogic.getInstance().closeOrder(order, null);
			String sent = waitFor(record, "vatIncludedTotal");
			assertTrue(sent, sent.contains("\"vatIncludedTotal\":29.1,\"vatExclusiveTotal\":27.07,") && sent.contains("\"9\":2.03") && sent.contains("\"19\":0.0"));

			Files.write(batch, "{\"PRODUCTS\": [{\"PRODUCT_NAME\": ".getBytes(StandardCharsets.UTF_8));
			double products = StockFixtures.value("select count(*) from products");
			assertEquals(-1, ErpSapByRpssInitializer.importBatch());
			assertEquals(products, StockFixtures.value("select count(*) from products"), 0);
		}
		finally
		{
			Settings.getInstance().put("erpSapByRpssUrl", "");
			server.stop(0);
		}
	}

	@Test
	public void theSapOrderTotalSplitsEachAmountIntoNetAndVatPerRate()
	{
		ErpSapByRpssExportOrderTotal total = new ErpSapByRpssExportOrderTotal();
		total.addValue(19, 119);
		total.addValue(9, 10.9);
		assertEquals(129.9, total.getVatIncludedTotal(), 0.001);
		assertEquals(110, total.getVatExclusiveTotal(), 0.001);
	}

	@Test
	public void theExchangesIncomingCallBecomesTheDeliveriesPagesCallerAndBarcodesAnswerTheirProducts() throws Exception
	{
		int port = freePort();
		asterisk.AsteriskServer exchange = new asterisk.AsteriskServer(port);
		ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel[] page = new ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel[1];
		javax.swing.SwingUtilities.invokeAndWait(() -> page[0] = (ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel) MainWindow.createScreen(
				ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel.class.getName()));
		new ro.ixsanix.restaurant.modules.asterisksimpleeventreader.Module().start(new String[] { "-asteriskport", "" + port }, new Hashtable());
		for (int i = 0; i < 100 && exchange.clients.isEmpty(); i++)
		{
			Thread.sleep(100);
		}
		exchange.command("Event: Newchannel");
		exchange.command("CallerIDNum: <unknown>");
		exchange.command("");
		exchange.command("call 0733111222");
		for (int i = 0; i < 100 && !page[0].phoneField.getText().equals("0733111222"); i++)
		{
			Thread.sleep(100);
		}
		assertEquals("0733111222", page[0].phoneField.getText());

		String barcode = "59" + System.nanoTime();
		int product = StockFixtures.product(StockFixtures.unique("Apa"), null);
		StockFixtures.value("update products set barcode = ?, price = 4.5 where id = ? returning id", barcode, product);
		ComparatorUtil.getInstance().reload();
		int web = freePort();
		new ro.ixsanix.restaurant.modules.productbarcodeserver.Module().start(new String[] { "-productbarcodeport", "" + web }, new Hashtable());
		try (InputStream in = new URL("http://localhost:" + web + "/produse?coduri=" + barcode + ",000").openStream())
		{
			String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(answer, answer.startsWith("[{\"barcode\":\"" + barcode + "\",\"id\":" + product + ",") && answer.contains("\"price\":4.5}]"));
		}
	}
}
