package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.StockFixtures.value;

import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import efacturaprimite.ReceivedInvoicesServer;
import ro.ixsanix.contabilitate.Factura;
import ro.ixsanix.contabilitate.NirEntryFull;
import ro.ixsanix.contabilitate.gui.EditNirPanel;
import ro.ixsanix.contabilitate.gui.IncomingInvoiceReport;
import ro.ixsanix.contabilitate.gui.NirPanel;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.efactura.api.incoming.IncomingInvoice;
import ro.prinezo.utils.noarch.FileUtils;

/** The NIR jobs: the NIR list and editor, the e-Factura inbox and every import, on the sample files. */
public class NirJobsTest
{
	static AddressExtraDetails central;
	static AddressExtraDetails bar;

	@BeforeClass
	public static void start() throws Exception
	{
		StockFixtures.start();
		central = StockLogic.getInstance().findStore("Magazie Centrala");
		central = central != null ? central : StockFixtures.store("Magazie Centrala");
		bar = StockFixtures.store(StockFixtures.unique("Bar"));
		DialogAnswers.run(() -> Database.getInstance().importSupplierXml(file("factura_furnizor.xml") , central , null) , "ok");
	}

	static String file(String name)
	{
		return new File("src/test/resources/nir/" + name).getAbsolutePath();
	}

	static int stock(String barcode)
	{
		return StockLogic.getInstance().stockIndex.findStockId(ComparatorUtil.getInstance().findProductByBarcode(barcode).getId());
	}

	static EditNirPanel editor()
	{
		EditNirPanel panel = new EditNirPanel(() -> {
		});
		EditNirPanel.getAddressCombo(panel).setSelectedItem(central);
		return panel;
	}

	static NirEntryFull line(EditNirPanel panel , int row)
	{
		return (NirEntryFull) EditNirPanel.getTableModel(panel).getRow(row);
	}

	/** Runs the import menu's action (built with the owner listener) answering its dialogs. */
	static List<String> menu(EditNirPanel panel , Class action , String... answers) throws Exception
	{
		java.lang.reflect.Constructor make = action.getDeclaredConstructor(ImportMenuMouseListener.class);
		make.setAccessible(true);
		java.awt.event.ActionListener listener = (java.awt.event.ActionListener) make.newInstance(new ImportMenuMouseListener(panel , panel));
		return DialogAnswers.run(() -> listener.actionPerformed(null) , answers);
	}

	@Test
	public void aSupplierXmlBecomesANirWithItsInvoiceAndStock() throws Exception
	{
		double milk = StockLogic.getInstance().getQuantity(stock("5940000000011") , central.id);
		List<String> messages = DialogAnswers.run(() -> Database.getInstance().importSupplierXml(file("factura_furnizor.xml") , central , null) , "ok");
		assertTrue(messages.get(0).endsWith("3 linii, 1 linii nepreluate (vezi logul)"));
		int nir = (int) value("select max(id) from nirs");
		assertEquals(239.41 , value("select total from nirs where id = ?" , nir) , 0.001);
		assertEquals(1 , value("select count(*) from supplier_invoices i join nirs n on n.id_invoice = i.id where n.id = ? and i.number = '501'" , nir) , 0);
		assertEquals(milk + 24 , StockLogic.getInstance().getQuantity(stock("5940000000011") , central.id) , 0.001);
	}

	@Test
	public void aNirOpensFromItsInvoiceIsChangedSplitAndLabelled() throws Exception
	{
		NirPanel panel = new NirPanel();
		panel.doStuff();
		int invoice = (int) value("select max(id_invoice) from nirs");
		Factura factura = null;
		for (Object item : Database.getInstance().getNirDao().invoices())
		{
			factura = ((Factura) item).id == invoice ? (Factura) item : factura;
		}
		new NirFacturaSelectionListener(panel).onSelect(factura);
		EditNirPanel editor = NirPanel.getNirTab(panel);
		assertSame(editor , NirPanel.getTabs(panel).getSelectedComponent());
		EditNirPanel.editRow(editor , 0);
		EditNirPanel.getQuantityField(editor).setText("30");
		EditNirPanel.getPriceField(editor).postActionEvent();
		DialogAnswers.run(() -> EditNirPanel.editRowPrice(editor , 1) , "1.75");
		assertEquals(9 , line(editor , 0).getCotaTva() , 0);
		assertEquals(63 , line(editor , 1).getValoareCumparare() , 0.001);
		Thread split = new Thread(() -> {
			for (int i = 0; i < 100 && split(); i++)
			{
				pause(100);
			}
		});
		split.start();
		EditNirPanel.splitRow(editor , 0);
		DialogAnswers.run(() -> StockFixtures.button(editor , Labels.salveaza).doClick() , "ok");
		int nir = EditNirPanel.getCurrentDocument(editor).id;
		assertEquals(20 , value("select sum(quantity) from stock_entries where type = 1 and id_order = ? and id_store = ? and id_stock = ?" , nir , central.id ,
				stock("5940000000011")) , 0.001);
		assertEquals(10 , value("select sum(quantity) from stock_entries where type = 1 and id_order = ? and id_store = ?" , nir , bar.id) , 0.001);
		DialogAnswers.run(() -> new QuantityPromptAction(new PanelHolder(editor , editor) , line(editor , 0)).actionPerformed(null) , "2" , "ok");
		assertTrue(StockFixtures.printed().startsWith("Lapte 1l\n5940000000011\n6.50 lei / buc\n\nLapte 1l\n"));
	}

	/** Puts 10 of the split line into the test's bar store and closes the split dialog; false once done. */
	private static boolean split()
	{
		for (Window window : Window.getWindows())
		{
			Object found = window.isShowing() && window instanceof javax.swing.JDialog ? find(((javax.swing.JDialog) window).getContentPane()) : null;
			if (found != null)
			{
				NirLinesPanel lines = (NirLinesPanel) found;
				pause(200);
				try
				{
					SwingUtilities.invokeAndWait(() -> {
						lines.magazineCombo.setSelectedItem(bar);
						lines.cantitate.setText("10");
						StockFixtures.button(lines , "Adauga").doClick();
						StockFixtures.button(window , "Gata").doClick();
					});
				}
				catch (Exception e)
				{
					throw new IllegalStateException(e);
				}
				return false;
			}
		}
		return true;
	}

	private static Object find(java.awt.Container container)
	{
		for (java.awt.Component child : container.getComponents())
		{
			Object found = child instanceof NirLinesPanel ? child : child instanceof java.awt.Container ? find((java.awt.Container) child) : null;
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	private static void pause(long millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			Thread.currentThread().interrupt();
		}
	}

	@Test
	public void aReceivedInvoiceIsDownloadedAndImported() throws Exception
	{
		File folder = Files.createTempDirectory("primite").toFile();
		Files.copy(new File(file("efactura_lac_502.json")).toPath() , new File(folder , "lac502.json").toPath());
		int port;
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		com.sun.net.httpserver.HttpServer server = ReceivedInvoicesServer.start(port , folder , "k1");
		Files.write(new File(TestProgram.workDir , "conf/efactura_primite.json").toPath() , new String(Files.readAllBytes(new File(
				"conf/efactura_primite.json").toPath()) , "UTF-8").replace("cheie-demo" , "k1").getBytes("UTF-8"));
		Settings.getInstance().put("efactura.primite.server" , "http://localhost:" + port);
		IncomingInvoiceReport report = new IncomingInvoiceReport();
		report.doStuff();
		IncomingInvoice invoice = (IncomingInvoice) IncomingInvoiceReport.getModel(report).getRow(0);
		assertEquals("LAC 502" , invoice.getSerieNumar());
		new DownloadReceivedInvoiceListener(new JPopupMenu() , invoice).actionPerformed(null);
		report.refresh();
		assertTrue(((IncomingInvoice) IncomingInvoiceReport.getModel(report).getRow(0)).isProcessed());
		server.stop(0);
		EditNirPanel editor = editor();
		List<String> messages = menu(editor , ImportEFacturaAction.class , new File(FileUtils.getCurrentDir() , "currentImportedNIR.json").getPath() , "ok");
		assertTrue(messages.get(0).startsWith("Operatie efectuata , dar cu erori"));
		assertEquals(20 , line(editor , 0).getCant() , 0);
		assertEquals(2 , EditNirPanel.getTableModel(editor).getRowCount());
	}

	@Test
	public void theImportMenuBringsLinesFromEachFile() throws Exception
	{
		EditNirPanel editor = editor();
		menu(editor , ImportSupplierExcelAction.class , "yes" , file("factura_furnizor_codbare.xls") , "ok");
		assertEquals("Smantana 200g" , line(editor , 0).getDenumireProdus());
		assertEquals(38.4 , line(editor , 0).getValoareCumparare() , 0.001);
		assertEquals(2 , EditNirPanel.getTableModel(editor).getRowCount());
		menu(editor , ImportStockTxtAction.class , "yes" , "yes" , file("bon_transfer_winmentor.txt") , "ok");
		assertEquals(4.4 , line(editor , 2).getPpuc() , 0.001);
		menu(editor , ImportInventoryDailyAction.class , "yes" , file("inventar_ciel_zi.xls") , "ok");
		menu(editor , ImportInventoryOpenAction.class , "yes" , file("inventar_ciel_deschidere.txt") , "ok");
		menu(editor , ImportVContExcelAction.class , "yes" , file("fisa_vcont.xls") , "ok");
		menu(editor , ImportStockJsonAction.class , file("scantool_stoc.json"));
		menu(editor , ImportInvoiceBackupAction.class , file("factura_backup.xml"));
		assertEquals(14 , EditNirPanel.getTableModel(editor).getRowCount());
		assertEquals("Zahar 1kg" , line(editor , 9).getDenumireProdus());
		assertEquals(7 , line(editor , 10).getCant() , 0);
		menu(editor , ClearScreenAction.class , "yes");
		assertEquals(0 , EditNirPanel.getTableModel(editor).getRowCount());
		String backup = new String(Files.readAllBytes(new File(file("stoc_backup.xml")).toPath()) , "UTF-8").replace("%STOC%" , "" + stock("5940000000028"))
				.replace("%MAGAZIE%" , "" + bar.id);
		File stocks = File.createTempFile("stoc" , ".xml");
		Files.write(stocks.toPath() , backup.getBytes("UTF-8"));
		menu(editor , ImportStockXmlAction.class , stocks.getPath());
		assertEquals(17.5 , value("select quantity from simple_stocks where id_stock = ? and id_location = ?" , stock("5940000000028") , bar.id) , 0.001);
	}

	@Test
	public void theLinesVatDialogOpensOnTheLinesRate() throws Exception
	{
		EditNirPanel editor = editor();
		Vector lines = new Vector();
		lines.add(new NirEntryFull(-1 , -1 , stock("5940000000011") , "Lapte 1l" , "buc" , 2 , 3 , -1 , -1 , -1 , 0 , 1 , 9 , 0 , null , 0 , ""));
		editor.addRows(lines);
		assertEquals("TVA 9%" , vatDialog(editor , null));
		assertEquals(9 , line(editor , 0).getCotaTva() , 0);
		vatDialog(editor , "TVA 19%");
		assertEquals(19 , line(editor , 0).getCotaTva() , 0);
	}

	/** Opens Modifica cota TVA on the first line, picks the rate so named (none: as shown), presses OK; gives the rate it opened on. */
	private static String vatDialog(EditNirPanel editor , String pick) throws Exception
	{
		String[] shown = new String[1];
		Thread answer = new Thread(() -> {
			for (int tries = 0; tries < 100 && shown[0] == null; tries++)
			{
				pause(150);
				for (Window window : Window.getWindows())
				{
					javax.swing.JComboBox box = window.isShowing() && window instanceof javax.swing.JDialog ? DialogRobot.find((javax.swing.JDialog) window ,
							javax.swing.JComboBox.class , null) : null;
					if (box != null && shown[0] == null)
					{
						shown[0] = box.getSelectedItem().toString();
						SwingUtilities.invokeLater(() -> {
							for (int i = 0; pick != null && i < box.getItemCount(); i++)
							{
								box.setSelectedIndex(pick.equals(box.getItemAt(i).toString()) ? i : box.getSelectedIndex());
							}
							DialogRobot.click((javax.swing.JDialog) window , "OK");
						});
					}
				}
			}
		});
		answer.start();
		EditNirPanel.editRowVat(editor , 0);
		return shown[0];
	}

	@Test
	public void aNewProductOfTheSupplierSheetGoesIntoTheCategoryNamedMadeWithItsVat() throws Exception
	{
		String name = StockFixtures.unique("Categorie");
		menu(editor() , ImportSupplierExcelAction.class , "yes" , ActiuniTest.workbook(new String[] { "magazia" , "categoria" , "numeprodus" , "unitate masura" ,
				"codbare" , "cantitate" , "pretachizitie" , "cotaTvaFurnizor" } , new String[] { central.name , name , name , "buc" , "" , "2" , "3" , "9" }) , "ok");
		assertEquals(1 , value("select count(*) from products p join categories c on c.id = p.id_categorie join taxes t on t.id = c.id_tax where p.name = ? and c.name = ? "
				+ "and t.rate = 9" , name , name) , 0);
	}

	@Test
	public void cielFilesBringEntryLinesAndFinishedGoods() throws Exception
	{
		EditNirPanel editor = editor();
		Vector lines = new NirFileImporter().importNirLines(file("nir_ciel.txt") , "NIR" , central , 0 , 9 , "Lactate Demo SRL");
		assertEquals(2 , lines.size());
		assertEquals(10 , ((NirEntryFull) lines.get(0)).getCant() , 0.001);
		List<String> warnings = DialogAnswers.run(() -> StockFixtures.button(editor , "Import produse finite Ciel").doClick() ,
				file("produse_finite_ciel.xls") , "ok" , "ok");
		assertEquals("[Cod bare \"5940000009999\" inexistent.]" , warnings.toString());
		assertEquals(2 , EditNirPanel.getTableModel(editor).getRowCount());
		assertEquals(4.6 , line(editor , 0).getPpuc() , 0.001);
	}

	@Test
	public void missingPurchasePricesAreTakenFromTheNextNir() throws Exception
	{
		EditNirPanel editor = editor();
		assertEquals("[Preluam preturile de achizitie din viitor, Salvati documentul intai]" , menu(editor , RefreshPurchasePricesAction.class , "yes" ,
				"ok").toString());
		Vector lines = new Vector();
		lines.add(new NirEntryFull(-1 , -1 , stock("5940000000035") , "Apa plata 0.5l" , "buc" , 5 , 0 , -1 , -1 , -1 , 0 , 1 , 19 , central.id ,
				central.name , 1 , ""));
		int supplier = GroupManager.getInstance().findClient("Lactate Demo SRL").getId();
		int id = Database.getInstance().insertDocument("A1" , "" , java.sql.Timestamp.valueOf("2000-01-01 00:00:00") , supplier , 900 , lines , false ,
				new Vector() , true , central.id , 1 , StockLogic.COMANDA_TYPE.EFECTUAT , java.sql.Timestamp.valueOf("2000-01-01 00:00:00"));
		Database.getInstance().transaction.commit();
		EditNirPanel opened = editor();
		Factura factura = new Factura();
		factura.id = (int) value("select id_invoice from nirs where id = ?" , id);
		factura.issued = java.sql.Timestamp.valueOf("2000-01-01 00:00:00");
		opened.show(factura , Database.getInstance().getNirDao().find(id));
		Database.getInstance().transaction.commit();
		menu(opened , RefreshPurchasePricesAction.class , "yes");
		assertEquals(1.1 , line(opened , 0).getPpuc() , 0.001);
	}

	@Test
	public void aMagisterSheetMakesOneNirPerSupplier() throws Exception
	{
		value("insert into sections (name) select 'Bucatarie' where not exists (select 1 from sections) returning id");
		double before = value("select count(*) from nirs");
		DialogAnswers.run(() -> new SupplierStockImportAction(new javax.swing.JPanel()).actionPerformed(null) , "yes" , file("stoc_magister.xls"));
		assertEquals(before + 2 , value("select count(*) from nirs") , 0);
		assertEquals(163 , value("select value from nirs where id = (select max(id) - 1 from nirs)") , 0.001);
		assertEquals(63 , value("select value from nirs where id = (select max(id) from nirs)") , 0.001);
		assertTrue(new String(Files.readAllBytes(new File(FileUtils.getTempDir() , "magister_import_pe_furnizori.csv").toPath()) , "UTF-8")
				.contains("\n3|72.00|99.00|163.00|225.00|"));
	}
}
