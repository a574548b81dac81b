package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.StockFixtures.button;
import static unnamed.StockFixtures.unique;
import static unnamed.StockFixtures.value;

import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.facturi.FacturaEmisaTipDocumentEnum;
import ro.ixsanix.facturi.gui.AddFacturaPanel;
import ro.ixsanix.facturi.gui.EasySellFacturiPanel;
import ro.ixsanix.facturi.gui.FacturiEmiseReport;
import ro.ixsanix.facturi.gui.FacturiPanel;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.stocks.StockTransferItem;
import ro.ixsanix.stocks.gui.TransferReport;
import ro.prinezo.utils.noarch.FileUtils;

/** The invoicing jobs, through the invoicing screens, their actions and the e-Factura stand-in. */
public class InvoicingTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		StockFixtures.start();
	}

	static ClientPersJuridica company(String cui) throws Exception
	{
		ClientPersJuridica company = new ClientPersJuridica();
		company.setCompanyName(unique("Firma"));
		company.setCui(cui);
		GroupManager.getClientDao().save(company , null , null);
		return (ClientPersJuridica) GroupManager.getInstance().getClient(company.getId());
	}

	/** A product sold at this price (VAT included) in a category of this VAT rate. */
	static Product product(double price , double rate) throws Exception
	{
		int tax = (int) value("select id from taxes where rate = ? order by id limit 1" , rate);
		int category = (int) value("insert into categories (name, id_tax) values (?, ?) returning id" , unique("Cat") , tax);
		int id = StockFixtures.product(unique("Produs") , null);
		value("update products set price = ?, id_categorie = ? where id = ? returning id" , price , category , id);
		ComparatorUtil.getInstance().reload();
		return ComparatorUtil.getInstance().findProduct(id);
	}

	/** The editor with the client chosen and quantity of the product as its line. */
	static AddFacturaPanel editor(FacturiPanel screen , ClientPersJuridica client , Product product , String quantity)
	{
		AddFacturaPanel editor = FacturiPanel.getEntryModel(screen);
		AddFacturaPanel.reloadPanel(editor);
		AddFacturaPanel.getClientComboBox(editor).setSelectedItem(client);
		AddFacturaPanel.getProductCombo(editor).setSelectedItem(product);
		AddFacturaPanel.getQuantityField(editor).setText(quantity);
		AddFacturaPanel.addLine(editor);
		return editor;
	}

	static FacturiPanel screen()
	{
		FacturiPanel screen = new FacturiPanel();
		screen.doStuff();
		return screen;
	}

	static IssuedInvoiceRow row(FacturiEmiseReport report , int clientId , int docType)
	{
		report.reload();
		for (Object element : FacturiEmiseReport.getRows(report))
		{
			IssuedInvoiceRow row = (IssuedInvoiceRow) element;
			if (row.clientId == clientId && row.docType == docType)
			{
				return row;
			}
		}
		return null;
	}

	@Test
	public void anInvoiceIsBuiltFromLinesSavedPaidListedPrintedAndExported() throws Exception
	{
		ClientPersJuridica client = company("RO111");
		Product product = product(11.9 , 19);
		FacturiPanel screen = screen();
		AddFacturaPanel editor = FacturiPanel.getEntryModel(screen);
		AddFacturaPanel.reloadPanel(editor);
		AddFacturaPanel.getProductCombo(editor).setSelectedItem(product);
		// the price without VAT gives the price with VAT (the category's rate)
		AddFacturaPanel.getPriceField(editor).setText("10");
		new ProductPriceFocusListener(editor).focusLost(null);
		assertEquals("11.900" , AddFacturaPanel.getVatPriceField(editor).getText());
		AddFacturaPanel.getQuantityField(editor).setText("x");
		List<String> messages = drive(() -> AddFacturaPanel.addLine(editor) , "ok");
		assertEquals("[Cantitatea nu este un numar]" , messages.toString());
		editor(screen , client , product , "3");
		assertEquals("35.70" , AddFacturaPanel.getPaidAmountField(editor).getText());
		drive(() -> save(editor , "Factura achitata") , "=abc" , "ok");
		assertEquals(null , row(FacturiPanel.getRecordsPanel(screen) , client.getId() , 3));
		drive(() -> save(editor , "Factura achitata") , "=35.70" , "ok");
		IssuedInvoiceRow row = row(FacturiPanel.getRecordsPanel(screen) , client.getId() , 3);
		assertEquals(30 , row.valueNoVat , 0.001);
		assertEquals(5.7 , row.vat , 0.001);
		assertEquals(35.7 , value("select sum(amount) from invoice_payments where id_invoice = ?" , row.id) , 0.001);
		assertEquals("Factura" , new FacturiEmiseTableModel(null).getValueAt(FacturiEmiseReport.getRows(FacturiPanel.getRecordsPanel(screen)).indexOf(row) , 4 ,
				FacturiEmiseReport.getRows(FacturiPanel.getRecordsPanel(screen))));
		drive(() -> button(FacturiPanel.getRecordsPanel(screen) , Labels.print).doClick() , "Tipareste");
		assertTrue(StockFixtures.printed().contains(client.getCompanyName()));
		drive(() -> button(FacturiPanel.getRecordsPanel(screen) , "Excel").doClick() , "ok");
		assertTrue(new File(FileUtils.getTempDir() , "facturi_emise.xls").length() > 0);
	}

	@Test
	public void avizOfferAndFirmOrderAreStoredAsTheirKinds() throws Exception
	{
		ClientPersJuridica client = company("RO222");
		Product product = product(10 , 0);
		FacturiPanel screen = screen();
		Object[][] kinds = { { FacturaEmisaTipDocumentEnum.AVIZ, "Aviz" }, { FacturaEmisaTipDocumentEnum.PROFORMA_SAU_OFERTA, "Oferta" },
				{ FacturaEmisaTipDocumentEnum.COMANDA_FERMA, "Comanda ferma" } };
		for (Object[] kind : kinds)
		{
			AddFacturaPanel editor = editor(screen , client , product , "1");
			AddFacturaPanel.setTipDocument(editor , (FacturaEmisaTipDocumentEnum) kind[0]);
			drive(() -> save(editor , (String) kind[1]) , "ok");
			assertTrue(row(FacturiPanel.getRecordsPanel(screen) , client.getId() , ((FacturaEmisaTipDocumentEnum) kind[0]).code) != null);
		}
		// nothing to save: refused
		List<String> messages = drive(() -> save(FacturiPanel.getEntryModel(screen) , "Comanda ferma") , "ok");
		assertEquals("[" + Labels.comandaGoala + "]" , messages.toString());
	}

	@Test
	public void aListedDocumentOpensForEditingInBothScreens() throws Exception
	{
		ClientPersJuridica client = company("RO333");
		Product product = product(10 , 0);
		FacturiPanel screen = screen();
		drive(() -> save(editor(screen , client , product , "2") , "Factura fiscala") , "ok");
		IssuedInvoiceRow row = row(FacturiPanel.getRecordsPanel(screen) , client.getId() , 3);
		new FacturiPanelAddAction(screen).onSelect(row);
		AddFacturaPanel editor = FacturiPanel.getEntryModel(screen);
		assertEquals(editor , FacturiPanel.getTabbedPane(screen).getSelectedComponent());
		assertEquals(1 , AddFacturaPanel.getFacturaItems(editor).size());
		AddFacturaPanel.removeItem(editor , 0);
		AddFacturaPanel.getQuantityField(editor).setText("5");
		AddFacturaPanel.addLine(editor);
		drive(() -> save(editor , "Factura fiscala") , "yes" , "ok");
		assertEquals(50 , value("select total from issued_invoices where id = ?" , row.id) , 0.001);
		EasySellFacturiPanel easySell = new EasySellFacturiPanel();
		easySell.doStuff();
		new EasySellCallback(easySell).onSelect(row);
		assertEquals(1 , AddFacturaPanel.getFacturaItems(EasySellFacturiPanel.getEditPanel(easySell)).size());
	}

	@Test
	public void theRowActionsSendValidateViewDownloadCancelAndDelete() throws Exception
	{
		int port;
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		com.sun.net.httpserver.HttpServer server = efactura.EFacturaServer.start(port , Files.createTempDirectory("efactura").toString());
		Settings.getInstance().put("efactura.url" , "http://localhost:" + port + "/efactura");
		try
		{
			ClientPersJuridica client = company("RO444");
			Product product = product(10 , 0);
			FacturiPanel screen = screen();
			FacturiEmiseReport report = FacturiPanel.getRecordsPanel(screen);
			drive(() -> save(editor(screen , client , product , "1") , "Factura fiscala") , "ok");
			IssuedInvoicePopupListener menu = new IssuedInvoicePopupListener(report , report);
			List<String> messages = drive(() -> new DownloadInvoiceListener(menu , row(report , client.getId() , 3)).actionPerformed(null) , "ok");
			assertEquals("[Nu exista nici o factura salvata in baza de date]" , messages.toString());
			messages = drive(() -> new ResendInvoiceListener(menu , row(report , client.getId() , 3)).actionPerformed(null) , "yes" , "yes" , "ok");
			assertTrue(messages.get(2).toString().contains("FINISHED_NO_ERRORS"));
			assertTrue(FacturiEmiseReport.getStatusSuffix(row(report , client.getId() , 3)).contains("acceptata"));
			drive(() -> new ValidateInvoiceListener(menu , new JPopupMenu() , row(report , client.getId() , 3)).actionPerformed(null) , "yes");
			assertEquals(4 , row(report , client.getId() , 3).status);
			drive(() -> {
				try
				{
					new DownloadInvoiceListener(menu , row(report , client.getId() , 3)).actionPerformed(null);
				}
				catch (UnsupportedOperationException e)
				{
					// no desktop to open the file with
				}
			} , "ok");
			assertTrue(new String(Files.readAllBytes(new File(FileUtils.getTempDir() + "/descarcari_from_db/factura_FCT" + row(report , client.getId() , 3).number
					+ ".xml").toPath()) , "UTF-8").contains("<CompanyID>RO444</CompanyID>"));
			drive(() -> new ViewInvoiceListener(menu , new JPopupMenu() , row(report , client.getId() , 3)).actionPerformed(null) , "Tipareste");
			drive(() -> new CancelInvoiceListener(menu , new JPopupMenu() , row(report , client.getId() , 3)).actionPerformed(null) , "yes");
			assertEquals(5 , row(report , client.getId() , 3).status);
			Settings.getInstance().put("facturareAllowStergereFacturaAnulata" , "true");
			drive(() -> new DeleteInvoiceListener2(menu , new JPopupMenu() , row(report , client.getId() , 3)).actionPerformed(null) , "yes");
			assertEquals(null , row(report , client.getId() , 3));
		}
		finally
		{
			server.stop(0);
		}
	}

	@Test
	public void selectedAvizeOfAClientBecomeOneInvoiceExportedForDever() throws Exception
	{
		ClientPersJuridica client = company("RO555");
		Product product = product(10 , 0);
		FacturiPanel screen = screen();
		for (int i = 0; i < 2; i++)
		{
			AddFacturaPanel editor = editor(screen , client , product , "1");
			AddFacturaPanel.setTipDocument(editor , FacturaEmisaTipDocumentEnum.AVIZ);
			drive(() -> save(editor , "Aviz") , "ok");
		}
		FacturiEmiseReport report = FacturiPanel.getRecordsPanel(screen);
		// the row menu's "Selecteaza toate avizele pentru acest client" on one of the avize
		FacturiEmiseReport.getTable(report).setSize(800 , 400);
		int index = FacturiEmiseReport.getRows(report).indexOf(row(report , client.getId() , 6));
		java.awt.Rectangle cell = FacturiEmiseReport.getTable(report).getCellRect(index , 0 , true);
		SwingUtilities.invokeAndWait(() -> selectAvize(report , cell));
		assertEquals(2 , FacturiEmiseReport.getSelectedRows(report).size());
		drive(() -> button(report , "Factureaza avize selectate").doClick() , "ok");
		IssuedInvoiceRow invoice = row(report , client.getId() , 3);
		assertEquals(20 , invoice.total , 0.001);
		assertEquals(2 , value("select count(*) from issued_invoices where id_invoice = ? and status = 7" , invoice.id) , 0);
		drive(() -> button(report , "Export Dever").doClick() , "ok");
		File[] files = new File(FileUtils.getTempDir() , "dever").listFiles();
		assertTrue(new String(Files.readAllBytes(files[0].toPath()) , "UTF-8").contains(";" + invoice.number + ";"));
	}

	@Test
	public void aTransfersReturnInvoiceOpensWithItsLinesAndIsSaved() throws Exception
	{
		ClientPersJuridica client = company("RO666");
		StockTransferItem item = new StockTransferItem();
		item.name = unique("Faina");
		item.stockId = StockFixtures.stock(item.name , 5 , 3 , 10 , StockFixtures.store(unique("Magazie")));
		item.quantity = 4;
		item.price = 2.5;
		Vector items = new Vector();
		items.add(item);
		TransferDoc transfer = new TransferDoc();
		transfer.items = items;
		TransferReport transfers = new TransferReport();
		Consumer<JDialog> save = dialog -> {
			AddFacturaPanel.getClientComboBox((AddFacturaPanel) dialog.getContentPane().getComponent(0)).setSelectedItem(client);
			save(dialog , "Factura fiscala");
		};
		drive(() -> new ReturnInvoiceAction(new TransferRowPopupListener(transfers , transfers) , transfer , new JPopupMenu()).actionPerformed(null) , "yes" ,
				save , "ok");
		assertEquals(10 , value("select total from issued_invoices where id_client = ? and header = 'Factura de retur'" , client.getId()) , 0.001);
	}

	/** Opens the row menu on the cell and runs its last item (select the client's avize). */
	static void selectAvize(FacturiEmiseReport report , java.awt.Rectangle cell)
	{
		javax.swing.JFrame frame = new javax.swing.JFrame();
		frame.add(new javax.swing.JScrollPane(FacturiEmiseReport.getTable(report)));
		frame.setSize(800 , 400);
		frame.setVisible(true);
		new IssuedInvoicePopupListener(report , report).mousePressed(new java.awt.event.MouseEvent(FacturiEmiseReport.getTable(report) ,
				java.awt.event.MouseEvent.MOUSE_PRESSED , 0 , java.awt.event.InputEvent.BUTTON3_MASK , cell.x + 2 , cell.y + 2 , 1 , true ,
				java.awt.event.MouseEvent.BUTTON3));
		for (Window window : Window.getWindows())
		{
			javax.swing.AbstractButton item = window.isShowing() ? button(window , "Selecteaza toate avizele pentru acest client") : null;
			if (item != null)
			{
				item.doClick();
				break;
			}
		}
		frame.dispose();
	}

	/**
	 * Runs the action, answering the dialogs it opens in order: "yes", "no" or "ok" an option pane
	 * (whose message is given back), "=text" an input pane, a button's text a dialog holding that
	 * button, or a Consumer the dialog.
	 */
	private static final java.util.Set<Window> seen = java.util.Collections.synchronizedSet(java.util.Collections.newSetFromMap(new java.util.WeakHashMap<Window, Boolean>()));

	static List<String> drive(Runnable action , Object... steps) throws InterruptedException
	{
		List<String> messages = new java.util.concurrent.CopyOnWriteArrayList<String>();
		Thread watcher = new Thread(() -> {
			int next = 0;
			while (next < steps.length && !Thread.currentThread().isInterrupted())
			{
				for (Window window : Window.getWindows())
				{
					if (window instanceof JDialog && window.isShowing() && ((JDialog) window).getContentPane().getComponentCount() > 0 && next < steps.length
							&& seen.add(window))
					{
						Object step = steps[next++];
						sleep(150);
						SwingUtilities.invokeLater(() -> answer((JDialog) window , step , messages));
					}
				}
				sleep(40);
			}
		});
		watcher.setDaemon(true);
		watcher.start();
		action.run();
		watcher.join(5000);
		watcher.interrupt();
		return messages;
	}

	@SuppressWarnings("unchecked")
	private static void answer(JDialog dialog , Object step , List<String> messages)
	{
		JOptionPane pane = DialogRobot.find(dialog , JOptionPane.class , null);
		if (step instanceof Consumer)
		{
			((Consumer<JDialog>) step).accept(dialog);
		}
		else if (pane != null && ((String) step).startsWith("="))
		{
			javax.swing.JTextField field = DialogRobot.find(dialog , javax.swing.JTextField.class , null);
			field.setText(((String) step).substring(1));
			field.postActionEvent();
			pane.setValue(JOptionPane.OK_OPTION);
		}
		else if (pane != null)
		{
			messages.add(String.valueOf(pane.getMessage()));
			pane.setValue("no".equals(step) ? JOptionPane.NO_OPTION : JOptionPane.YES_OPTION);
		}
		else if (button(dialog , (String) step) != null)
		{
			button(dialog , (String) step).doClick();
		}
		else
		{
			throw new IllegalStateException("no " + step + " in " + dialog.getClass() + " " + dialog.getTitle() + " " + java.util.Arrays.toString(dialog.getContentPane().getComponents()));
		}
	}

	/** Presses the editor's save button of this text (not the document kind's radio button). */
	static void save(java.awt.Container container , String text)
	{
		for (java.awt.Component child : container.getComponents())
		{
			if (child instanceof javax.swing.JButton && text.equals(((javax.swing.JButton) child).getText()))
			{
				((javax.swing.JButton) child).doClick();
			}
			else if (child instanceof java.awt.Container)
			{
				save((java.awt.Container) child , text);
			}
		}
	}

	static void sleep(long millis)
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
}
