package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.function.Consumer;
import java.awt.Window;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import java.util.List;

import javax.swing.JFileChooser;

import org.junit.BeforeClass;
import org.junit.Test;

import com.linuxense.javadbf.DBFDataType;
import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFReader;
import com.linuxense.javadbf.DBFWriter;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import ro.ixsanix.contabilitate.NirEntryFull;
import ro.ixsanix.contabilitate.gui.EditNirPanel;
import ro.ixsanix.contabilitate.gui.NirPanel;
import ro.ixsanix.restaurant.gui.ActiuniPanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.StockLogic;

/** The actions screen: its imports and exports for the accounting programs, from their buttons. */
public class ActiuniTest
{
	private static ActiuniPanel screen;
	private static String name;
	private static int code;

	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
		screen = (ActiuniPanel) MainWindow.createScreen("ro.ixsanix.restaurant.gui.ActiuniPanel");
		name = "act" + System.nanoTime();
		code = 500000 + (int) (System.nanoTime() % 400000);
		RecipeEditorTest.insert("insert into products (cod, name, price) values (?, ?, 7.5) returning id" , code , name);
	}

	/**
	 * Clicks the button; its questions and messages are answered yes/ok (again when an answer did
	 * not take), its file choosers get the files in order. Gives the messages shown.
	 */
	static List<String> click(String button, String... files) throws Exception
	{
		Deque<String> paths = new ArrayDeque<String>(Arrays.asList(files));
		List<String> messages = new Vector<String>();
		Map<Window, Long> answered = new HashMap<Window, Long>();
		Map<Window, String> chosen = new HashMap<Window, String>();
		Thread watcher = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted())
			{
				for (Window window : Window.getWindows())
				{
					Long at = answered.get(window);
					if (window instanceof JDialog && window.isShowing() && (at == null || System.currentTimeMillis() - at > 400))
					{
						answered.put(window , System.currentTimeMillis());
						JOptionPane pane = DialogRobot.find((JDialog) window , JOptionPane.class , null);
						JFileChooser chooser = DialogRobot.find((JDialog) window , JFileChooser.class , null);
						if (pane != null && at == null)
						{
							messages.add(String.valueOf(pane.getMessage()));
						}
						if (chooser != null && at == null)
						{
							chosen.put(window , paths.poll());
						}
						String path = chosen.get(window);
						try
						{
							Thread.sleep(150);
							SwingUtilities.invokeAndWait(() -> {
								if (pane != null)
								{
									pane.setValue(JOptionPane.YES_OPTION);
								}
								else if (path != null)
								{
									chooser.setSelectedFile(new File(path));
									chooser.approveSelection();
								}
							});
						}
						catch (Exception e)
						{
							return;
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
		watcher.setDaemon(true);
		watcher.start();
		DialogRobot.click(screen , button);
		watcher.interrupt();
		return messages;
	}

	static String file(String suffix, String text) throws Exception
	{
		File file = File.createTempFile("act" , suffix);
		Files.write(file.toPath() , text.getBytes("UTF-8"));
		return file.getPath();
	}

	static String workbook(String[]... rows) throws Exception
	{
		File file = File.createTempFile("act" , ".xls");
		WritableWorkbook book = Workbook.createWorkbook(file);
		WritableSheet sheet = book.createSheet("s" , 0);
		for (int r = 0; r < rows.length; r++)
		{
			for (int c = 0; c < rows[r].length; c++)
			{
				sheet.addCell(new Label(c , r , rows[r][c]));
			}
		}
		book.write();
		book.close();
		return file.getPath();
	}

	static String folder(List<String> messages)
	{
		String last = messages.get(messages.size() - 1);
		return last.substring(last.indexOf(" la ") + 4);
	}

	@Test
	public void barcodesAreSetAllOrNothing() throws Exception
	{
		List<String> wrong = click("Modifica cod bare" , file(".txt" , code + "|111\n999999999|222\n"));
		assertEquals("Operatie anulata. Nu s-au efectuat modificari." , wrong.get(wrong.size() - 1));
		assertEquals(0 , RecipeEditorTest.number("select count(*) from products where cod = ? and barcode is not null" , code) , 0);
		click("Modifica cod bare" , file(".txt" , code + "|5940000" + code + "\n"));
		assertEquals(1 , RecipeEditorTest.number("select count(*) from products where cod = ? and barcode = ?" , code , "5940000" + code) , 0);
	}

	@Test
	public void pricesFromTodayAllOrNothing() throws Exception
	{
		int stock = StockFixtures.stock(name + "pret" , 1 , 1 , 0 , StockFixtures.store(name + "pret"));
		RecipeEditorTest.insert("insert into products (cod, name, price, id_stock) values (?, ?, 1, ?) returning id" , code + 50 , name + "pret" , stock);
		RecipeEditorTest.insert("insert into products (cod, name, price) values (?, ?, 1) returning id" , code + 51 , name + "reteta");
		List<String> wrong = click("Modifica preturi" , file(".txt" , (code + 50) + "|9,5\n999999999|2\n"));
		assertEquals("Operatie anulata. Nu s-au efectuat modificari." , wrong.get(wrong.size() - 1));
		assertEquals(1 , RecipeEditorTest.number("select price from products where cod = ?" , code + 50) , 0.001);
		click("Modifica preturi" , file(".txt" , (code + 50) + "|9,5\n" + (code + 51) + "|4.25\n"));
		assertEquals(1 , RecipeEditorTest.number("select count(*) from products p join stocks s on s.id = p.id_stock join stock_prices h on h.id_stock = s.id "
				+ "where p.cod = ? and p.price = 9.5 and s.price = 9.5 and h.price = 9.5 and h.valid_from = current_date" , code + 50) , 0);
		assertEquals(4.25 , RecipeEditorTest.number("select price from products where cod = ?" , code + 51) , 0.001);
	}

	@Test
	public void sagaDbfHasTheCodedProducts() throws Exception
	{
		RecipeEditorTest.insert("insert into products (cod, name) values (0, ?) returning id" , name + "nocode");
		String dir = folder(click("Export Saga DBF (NOU!!)"));
		boolean found = false;
		try (DBFReader reader = new DBFReader(new FileInputStream(new File(dir , "ARTICOLE.DBF"))))
		{
			assertEquals("DENUMIRE" , reader.getField(1).getName());
			for (Object[] row = reader.nextRecord(); row != null; row = reader.nextRecord())
			{
				found |= String.valueOf(code).equals(row[0]) && name.equals(row[1]) && ((Number) row[4]).doubleValue() == 7.5;
				assertTrue(!(name + "nocode").equals(row[1]));
			}
		}
		assertTrue(found);
		assertTrue(new File(dir , "PARTENERI.DBF").isFile());
	}

	@Test
	public void platphormaWritesTheProductList() throws Exception
	{
		String dir = folder(click("Export Platphorma"));
		String text = new String(Files.readAllBytes(new File(dir , "produse.csv").toPath()) , "UTF-8");
		assertTrue(text.startsWith("cod;denumire;categorie;pret;cod_bare\r\n"));
		assertTrue(text.contains(code + ";" + name + ";;7.50;"));
	}

	@Test
	public void uiPathWritesThePeriodsDocumentsAndErrors() throws Exception
	{
		List<String> messages = click("Export UiPath (Generic)");
		String last = messages.get(messages.size() - 1);
		String dir = last.substring(last.indexOf("directorul ") + 11 , last.indexOf(" . Consultati"));
		assertTrue(new String(Files.readAllBytes(new File(dir , "facturi.csv").toPath()) , "UTF-8").startsWith("tip;serie;numar;data;client"));
		assertTrue(new File(dir , "erori.txt").isFile());
	}

	@Test
	public void theSalesRegisterAndUiPathLeaveTheCancelledDocumentsOut() throws Exception
	{
		String series = "T" + System.nanoTime() % 100000000;
		int client = InvoicingTest.company("RO39").getId();
		for (int status : new int[] { 3 , 5 , 6 })
		{
			StockFixtures.value("insert into issued_invoices (doc_type, status, series, number, id_client, issued, value, vat, total) "
					+ "values (?, ?, ?, ?, ?, '2031-05-05', 10, 1.9, 11.9) returning id" , status == 6 ? 6 : 3 , status , series , status , client);
		}
		java.util.Date start = java.sql.Timestamp.valueOf("2031-05-01 00:00:00");
		java.util.Date end = java.sql.Timestamp.valueOf("2031-05-31 23:59:59");
		String dir = Files.createTempDirectory("jurnal").toString();
		assertTrue(TextUtils.exportVatRegister(dir , start , end));
		List<String> registered = new Vector<String>();
		try (DBFReader reader = new DBFReader(new FileInputStream(new File(dir).listFiles()[0])))
		{
			for (Object[] row = reader.nextRecord(); row != null; row = reader.nextRecord())
			{
				if (String.valueOf(row[0]).startsWith(series))
				{
					registered.add(String.valueOf(row[0]).trim());
				}
			}
		}
		assertEquals(List.of(series + "3") , registered);
		SharedHelpers.exportDirectory = dir;
		String csv = new String(Files.readAllBytes(new File(UiPathExporter.getInstance().export(start , end) , "facturi.csv").toPath()) , "UTF-8");
		assertTrue(csv.contains("\n3;" + series + ";3;") && csv.contains("\n6;" + series + ";6;") && !csv.contains(";" + series + ";5;"));
	}

	/** The export period dialog: the folder and the start date typed, then OK. */
	static Consumer<JDialog> period(String dir, String start)
	{
		return dialog -> {
			List<javax.swing.JTextField> fields = new Vector<javax.swing.JTextField>();
			StockFixtures.textFields(dialog , fields);
			fields.get(0).setText(dir);
			fields.get(1).setText(start);
			DialogRobot.find(dialog , JOptionPane.class , null).setValue(JOptionPane.OK_OPTION);
		};
	}

	@Test
	public void uiPathPeriodIsAskedUntilItIsRightAndWrittenInItsFolder() throws Exception
	{
		String dir = Files.createTempDirectory("uipath").toString();
		Consumer<JDialog> closed = dialog -> DialogRobot.find(dialog , JOptionPane.class , null).setValue(JOptionPane.CLOSED_OPTION);
		List<String> messages = InvoicingTest.drive(() -> DialogRobot.click(screen , "Export UiPath (Generic)") , "yes" , closed , period(dir , "32.13.2026") , "ok" ,
				period(dir , "01.01.2026") , "ok");
		assertTrue(messages.get(1).startsWith("Date incorecte"));
		assertTrue(messages.get(2).contains(dir));
		assertTrue(new File(dir , "facturi.csv").isFile());
	}

	@Test
	public void masterErpRecipesAndFinishedProducts() throws Exception
	{
		int other = code + 1;
		click("Import produse finite MasterERP" , workbook(new String[] { "cod" , "denumire" , "um" , "pret" , "categorie" } ,
				new String[] { String.valueOf(other) , name + "fin" , "buc" , "12,5" , name + "cat" } , new String[] { "x" , "bad" }));
		assertEquals(12.5 , RecipeEditorTest.number("select p.price from products p join categories c on c.id = p.id_categorie where p.cod = ? and c.name = ?" , other ,
				name + "cat") , 0.001);
		click("Import retetar MasterERP" , workbook(new String[] { "cod" , "produs" , "ingredient" , "um" , "cantitate" } ,
				new String[] { String.valueOf(other) , name + "fin" , name + "faina" , "kg" , "0.25" } , new String[] { String.valueOf(other) , "" , "" , "" , "" }) ,
				"ok");
		assertEquals(0.25 , RecipeEditorTest.number("select r.quantity from recipe_lines r join products p on p.id = r.id_product join stocks s on s.id = r.id_stock "
				+ "where p.cod = ? and s.name = ?" , other , name + "faina") , 0.001);
	}

	@Test
	public void winMentorArticlesInAndTheDbfFilesOut() throws Exception
	{
		int other = code + 2;
		click("Import Winmentor Articole" , file(".txt" , "cod;denumire;um;pret\n" + other + ";" + name + "wm;kg;4,20\nfara cod;x\n"));
		assertEquals(4.2 , RecipeEditorTest.number("select p.price from products p join stocks s on s.id = p.id_stock where p.cod = ? and s.name = ?" , other , name + "wm") , 0.001);
		assertEquals(name + "wm" , ComparatorUtil.getInstance().findProductByCode(other).getName());
		String errors = new String(Files.readAllBytes(new File(ro.prinezo.utils.noarch.FileUtils.getTempDir() , "erori_import_winmentor.txt").toPath()) , "UTF-8");
		assertTrue(errors.contains("Linia 3"));
		String dir = folder(click("Export WinMentor"));
		File[] articles = new File(dir).listFiles((d , n) -> n.startsWith("Articole_") && n.endsWith(".dbf"));
		boolean found = false;
		try (DBFReader reader = new DBFReader(new FileInputStream(articles[0])))
		{
			for (Object[] row = reader.nextRecord(); row != null; row = reader.nextRecord())
			{
				found |= String.valueOf(other).equals(row[0]) && (name + "wm").equals(row[1]) && "kg".equals(row[2]);
			}
		}
		assertTrue(found);
		for (String prefix : new String[] { "Furnizori_" , "Clienti_" , "BC_" , "Jurnal_vanzari_" })
		{
			assertEquals(prefix , 1 , new File(dir).listFiles((d , n) -> n.startsWith(prefix) && n.endsWith(".dbf")).length);
		}
	}

	static String dbf(String[] fields, Object[]... rows) throws Exception
	{
		File file = File.createTempFile("act" , ".dbf");
		file.delete();
		DBFWriter writer = new DBFWriter(file);
		DBFField[] columns = new DBFField[fields.length];
		for (int i = 0; i < fields.length; i++)
		{
			columns[i] = rows[0][i] instanceof Double ? new DBFField(fields[i] , DBFDataType.NUMERIC , 12 , 3) : new DBFField(fields[i] , DBFDataType.CHARACTER , 40);
		}
		writer.setFields(columns);
		for (Object[] row : rows)
		{
			writer.addRecord(row);
		}
		writer.close();
		return file.getPath();
	}

	@Test
	public void dbfItemsStocksCompaniesAndBanks() throws Exception
	{
		String item = String.valueOf(code + 3);
		String cui = "RO" + code;
		List<String> messages = click("Import persoane juridice Ciel" , dbf(new String[] { "COD" , "DENUMIRE" , "UM" , "PRET" } , new Object[] { item , name + "dbf" , "l" , 3.5 }) ,
				dbf(new String[] { "COD" , "CANTITATE" } , new Object[] { item , 12.0 }) ,
				dbf(new String[] { "COD_FISCAL" , "DENUMIRE" , "REG_COM" , "LOCALITATE" , "ADRESA" } , new Object[] { cui , name + "srl" , "J1" , "Iasi" , "Str 1" }) ,
				dbf(new String[] { "COD_FISCAL" , "BANCA" , "CONT" } , new Object[] { cui , "BT" , "RO49AAAA" }));
		assertEquals(4 , messages.stream().filter(Labels.operatieExecutata::equals).count());
		assertEquals(12 , RecipeEditorTest.number("select s.quantity from products p join stocks s on s.id = p.id_stock where p.cod = ? and s.name = ?" , code + 3 , name + "dbf") ,
				0.001);
		assertEquals(1 , RecipeEditorTest.number("select count(*) from pers_juridice j join clients c on c.id = j.client_id where j.cui = ? and iban = ? and c.city = 'Iasi'" , cui ,
				"RO49AAAA") , 0);
		messages = click("Import persoane juridice Ciel" , dbf(new String[] { "COD" , "DENUMIRE" } , new Object[] { item , "fara pret" }));
		assertEquals(Labels.operatieEsuata , messages.get(0));
	}

	@Test
	public void csvCompaniesStoredAsTheDbfOnes() throws Exception
	{
		String cui = "RO" + (code + 52);
		List<String> messages = click("Import persoane juridice CSV" , file(".csv" , cui + "|" + name + "csv|J2|Cluj|Str 2\n"));
		assertEquals(Labels.operatieExecutata , messages.get(0));
		assertEquals(1 , RecipeEditorTest.number("select count(*) from pers_juridice j join clients c on c.id = j.client_id where j.cui = ? and j.company_name = ? "
				+ "and j.reg_com = 'J2' and c.city = 'Cluj' and c.address = 'Str 2'" , cui , name + "csv") , 0);
	}

	@Test
	public void notesBecomeOrders() throws Exception
	{
		String opened = "2021-0" + (1 + code % 9) + "-11 10:" + (10 + code % 50) + ":00";
		click("Import note" , file(".xml" , "<note><nota deschisa=\"" + opened + "\" inchisa=\"2021-01-11 12:00:00\"><produs cantitate=\"2\" pret=\"4.5\"/></nota>"
				+ "<nota deschisa=\"ieri\"/></note>"));
		assertEquals(9 , RecipeEditorTest.number("select sum(total) from orders where opened = ?::timestamp" , opened) , 0.001);
	}

	@Test
	public void nirsFromOneXmlFile() throws Exception
	{
		RecipeEditorTest.insert("insert into stores (name) values (?) returning id" , "Magazie " + name);
		String invoice = "<factura furnizor=\"F" + name + "\" cui=\"RO1\" serie=\"" + name + "\" numar=\"%d\" data=\"2024-05-02\">"
				+ "<linie codbare=\"\" denumire=\"" + name + "nir\" um=\"buc\" cantitate=\"2\" pret=\"3\" cotatva=\"19\" pretvanzare=\"5\"/></factura>";
		List<String> messages = click("Import niruri xml" , file(".xml" , "<niruri>" + String.format(invoice , 1) + String.format(invoice , 2) + "</niruri>"));
		assertEquals("Import efectuat" , messages.get(messages.size() - 1));
		assertEquals(2 , RecipeEditorTest.number("select count(*) from nirs n join supplier_invoices i on i.id = n.id_invoice where i.series = ?" , name) , 0);
	}

	/** The sample file of this name (src/test/resources/ciel) with each text of the pairs put in place of the one before it. */
	static String sample(String resource, String... pairs) throws Exception
	{
		String text = new String(Files.readAllBytes(new File(ActiuniTest.class.getResource("/ciel/" + resource).toURI()).toPath()) , "UTF-8");
		for (int i = 0; i < pairs.length; i += 2)
		{
			text = text.replace(pairs[i] , pairs[i + 1]);
		}
		return text;
	}

	@Test
	public void cielSalesInvoicesOfValidatedLinesOfKnownClients() throws Exception
	{
		String client = "RO" + System.nanoTime();
		String store = name + "mc";
		String number = String.valueOf(code);
		int clientId = (int) RecipeEditorTest.insert("insert into clients (city) values ('Iasi') returning id");
		RecipeEditorTest.insert("insert into pers_juridice (client_id, company_name, cui) values (?, ?, ?) returning id" , clientId , name + "alfa" , client);
		RecipeEditorTest.insert("insert into agents (name, auth_code) values (?, ?) returning id" , name + "agent" , name);
		StockFixtures.store(store);
		for (int i = 1; i <= 2; i++)
		{
			RecipeEditorTest.insert("insert into products (cod, name, price, id_stock) values (?, ?, 1, ?) returning id" , code + 20 + i , name + "ciel" + i ,
					StockFixtures.stock(name + "ciel" + i , 1 , 1 , 0 , StockFixtures.store(name + "s" + i)));
		}
		ComparatorUtil.getInstance().reload();
		String[] pairs = { "RO9010" , client , "Magazie Centrala" , store , "Ion Popescu" , name + "agent" , "|7101|" , "|" + (code + 21) + "|" , "|7102|" ,
				"|" + (code + 22) + "|" , "\n120" , "\n" + number };
		List<String> messages = click("Import facturi vanzare Ciel" , file(".txt" , sample("facturi_borderou.txt" , pairs)) ,
				file(".txt" , sample("facturi_tranzactii.txt" , pairs)));
		assertEquals("Import efectuat" , messages.get(messages.size() - 1));
		assertEquals(1190 , RecipeEditorTest.number("select total from issued_invoices where reference = ? and id_client = ? and value = 1000 and vat = 190" ,
				number + "1" , clientId) , 0.001);
		assertEquals(350 , RecipeEditorTest.number("select sum(l.quantity) from issued_invoice_lines l join issued_invoices i on i.id = l.id_invoice "
				+ "where i.reference = ? and l.vat_rate = 19" , number + "1") , 0.001);
		assertEquals(0 , RecipeEditorTest.number("select count(*) from issued_invoices where reference in (?, ?, ?)" , number + "2" , number + "3" , number + "4") , 0);
		// listed (among the invoices, type 3) and exported as the sales invoice it is, not as a firm order (CMD)
		Vector<IssuedInvoiceRow> rows = SalesInvoiceService.getInstance().findDocuments(null , null , 3 , 0 , 0 , clientId);
		assertEquals("FCT Factura" , rows.get(0).series + " " + InvoiceStatusNames.getName(rows.get(0).status));
		assertTrue(new String(Files.readAllBytes(new File(WinMentorExporter.getInstance().export(screen , rows)).toPath()) , "Cp1250").contains("SerieDoc=FCT\r\n"));
	}

	@Test
	public void cielTransferOfTheKnownCodesBetweenTwoStores() throws Exception
	{
		AddressExtraDetails from = StockFixtures.store(name + "from");
		AddressExtraDetails to = StockFixtures.store(name + "to");
		int[] stocks = new int[2];
		for (int i = 0; i < 2; i++)
		{
			stocks[i] = StockFixtures.stock(name + "tr" + i , 1 , 2 , 50 , from);
			RecipeEditorTest.insert("insert into products (cod, name, price, id_stock) values (?, ?, 1, ?) returning id" , code + 30 + i , name + "tr" + i , stocks[i]);
		}
		ComparatorUtil.getInstance().reload();
		String[] pairs = { "Magazie Centrala" , from.name , "Bar" , to.name , "7101" , String.valueOf(code + 30) , "7102" , String.valueOf(code + 31) , "7999" , "x" + code };
		Workbook book = Workbook.getWorkbook(ActiuniTest.class.getResourceAsStream("/ciel/transferuri.xls"));
		String[][] rows = new String[book.getSheet(0).getRows()][];
		for (int r = 0; r < rows.length; r++)
		{
			jxl.Cell[] cells = book.getSheet(0).getRow(r);
			rows[r] = new String[cells.length];
			for (int c = 0; c < cells.length; c++)
			{
				rows[r][c] = cells[c].getContents();
				for (int i = 0; i < pairs.length; i += 2)
				{
					rows[r][c] = rows[r][c].equals(pairs[i]) ? pairs[i + 1] : rows[r][c];
				}
			}
		}
		click("Import transferuri Ciel" , workbook(rows));
		assertEquals(1 , RecipeEditorTest.number("select count(*) from transfers where id_source = ? and id_destination = ? and moved = '2026-12-15'" , from.id , to.id) , 0);
		assertEquals(24 , StockLogic.getInstance().getQuantity(stocks[0] , to.id) , 0.001);
		assertEquals(6 , StockLogic.getInstance().getQuantity(stocks[1] , to.id) , 0.001);
		assertEquals(44 , StockLogic.getInstance().getQuantity(stocks[1] , from.id) , 0.001);
		click("Import transferuri Ciel" , workbook(java.util.Arrays.copyOfRange(rows , 1 , rows.length)));
		assertEquals(48 , StockLogic.getInstance().getQuantity(stocks[0] , to.id) , 0.001);
	}

	/** Clicks the button with the main window's screens in place (then gone again, as for the other tests); gives the NIR editor of the NIR screen. */
	static EditNirPanel nir(String button , String... answers) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> MainWindow.buildTabs(RestLogic.getInstance().tabRepository));
		java.lang.reflect.Field tabs = MainWindow.class.getDeclaredField("tabs");
		tabs.setAccessible(true);
		try
		{
			DialogAnswers.run(() -> DialogRobot.click(screen , button) , answers);
			return NirPanel.getNirTab((NirPanel) MainWindow.showScreen(ImportIntrareMarfaCielListener.NIR_SCREEN , false));
		}
		finally
		{
			tabs.set(null , null);
		}
	}

	/** A product of this code and barcode with a stock of its own. */
	static void nirProduct(int cod , String barcode) throws Exception
	{
		int stock = StockFixtures.stock(name + cod , 1 , 2 , 0 , StockFixtures.store(name + cod));
		RecipeEditorTest.insert("insert into products (cod, name, price, id_stock, barcode) values (?, ?, 1, ?, ?) returning id" , cod , name + cod , stock , barcode);
		ComparatorUtil.getInstance().reload();
	}

	@Test
	public void cielGoodsEntryOfTheSupplierChosenGoesIntoANewNir() throws Exception
	{
		String supplier = name + "furnizor";
		GroupManager.getInstance().addClient(supplier , "" , "" , "" , 0 , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , 0 , 0 , "" , 0 , 0 , "RO1" , "" , "" ,
				"" , "" , "" , 0);
		nirProduct(code + 40 , null);
		EditNirPanel editor = nir("Import intrare marfa Ciel" , supplier , "NIR" , file(".txt" , "NIR|" + supplier + "|" + (code + 40) + "|x|2.50|buc|9|1|25.00\n") ,
				"ok");
		assertEquals(supplier , String.valueOf(EditNirPanel.getSupplierCombo(editor).getSelectedItem()));
		assertEquals(name + (code + 40) , ((NirEntryFull) EditNirPanel.getTableModel(editor).getRow(0)).getDenumireProdus());
	}

	@Test
	public void cielFinishedProductsGoIntoANewNir() throws Exception
	{
		nirProduct(code + 41 , "594" + (code + 41));
		EditNirPanel editor = nir("Import produse finite Ciel" , workbook(new String[] { "1" , "F1" , name , "Lactate" , "594" + (code + 41) , "buc" , "1" , "4.60" ,
				"" , "" , "" , "9" }));
		assertEquals(4.6 , ((NirEntryFull) EditNirPanel.getTableModel(editor).getRow(0)).getPpuc() , 0.001);
		assertEquals(1 , EditNirPanel.getTableModel(editor).getRowCount());
	}
}
