package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.StockFixtures.button;
import static unnamed.StockFixtures.unique;
import static unnamed.StockFixtures.value;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.facturi.Delegat;
import ro.ixsanix.facturi.FacturaEmisaTipDocumentEnum;
import ro.ixsanix.facturi.gui.AddFacturaPanel;
import ro.ixsanix.facturi.gui.EasySellFacturiPanel;
import ro.ixsanix.facturi.gui.FacturiEmiseReport;
import ro.ixsanix.facturi.gui.FacturiPanel;
import ro.ixsanix.facturi.gui.RaportIesiriPanel;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.StockTransferItem;
import ro.ixsanix.stocks.gui.TransferReport;
import ro.ixsanix.utils.address.StructuredAddress;
import ro.prinezo.utils.noarch.FileUtils;

/** The invoicing jobs through the invoicing screens and actions, with the e-Factura stand-in, and their rules. */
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
		int category = (int) value("insert into categories (name, id_tax) values (?, (select min(id) from taxes where rate = ?)) returning id" , unique("C") , rate);
		int id = StockFixtures.product(unique("Produs") , null);
		value("update products set price = ?, id_categorie = ? where id = ? returning id" , price , category , id);
		ComparatorUtil.getInstance().reload();
		return ComparatorUtil.getInstance().findProduct(id);
	}

	/** The invoicing screen's editor with the client chosen and the line of the product. */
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

	/** The client's latest document of this kind in the list, read again. */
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
	public void anInvoiceIsBuiltSavedPaidListedPrintedAndExported() throws Exception
	{
		ClientPersJuridica client = company("RO111");
		Product product = product(11.9 , 19);
		FacturiPanel screen = screen();
		FacturiEmiseReport list = FacturiPanel.getRecordsPanel(screen);
		AddFacturaPanel editor = FacturiPanel.getEntryModel(screen);
		AddFacturaPanel.reloadPanel(editor);
		AddFacturaPanel.getProductCombo(editor).setSelectedItem(product);
		AddFacturaPanel.getPriceField(editor).setText("10");
		new ProductPriceFocusListener(editor).focusLost(null);
		assertEquals("11.900" , AddFacturaPanel.getVatPriceField(editor).getText());
		AddFacturaPanel.getQuantityField(editor).setText("x");
		assertEquals("[Cantitatea nu este un numar]" , drive(() -> AddFacturaPanel.addLine(editor) , "ok").toString());
		editor(screen , client , product , "3");
		assertEquals("35.70" , AddFacturaPanel.getPaidAmountField(editor).getText());
		drive(() -> save(editor , "Factura achitata") , "=abc" , "ok");
		assertEquals(null , row(list , client.getId() , 3));
		drive(() -> save(editor , "Factura achitata") , "=35.70" , "ok");
		IssuedInvoiceRow row = row(list , client.getId() , 3);
		assertEquals(30 , row.valueNoVat , 0.001);
		assertEquals(5.7 , row.vat , 0.001);
		assertEquals(35.7 , value("select sum(amount) from invoice_payments where id_invoice = ?" , row.id) , 0.001);
		assertEquals("Factura" , new FacturiEmiseTableModel(list).getValueAt(FacturiEmiseReport.getRows(list).indexOf(row) , 4 , FacturiEmiseReport.getRows(list)));
		drive(() -> button(list , Labels.print).doClick() , "Tipareste");
		RowTextReport printed = new RowTextReport(new FacturiEmiseTableModel2(list));
		assertTrue(ReportManager.getInstance().buildReportText(printed.rows(FacturiEmiseReport.getRows(list)) , printed).contains(client.getCompanyName()));
		drive(() -> button(list , "Excel").doClick() , "ok");
		jxl.Sheet sheet = jxl.Workbook.getWorkbook(new File(FileUtils.getTempDir() , "facturi_emise.xls")).getSheet(0);
		int titles = sheet.findCell(Labels.client).getRow();
		assertEquals("Referinta" , sheet.getCell(3 , titles).getContents());
		assertEquals(Labels.total , sheet.getCell(8 , titles).getContents());
	}

	@Test
	public void aWrongDateOfTheListIsRefused() throws Exception
	{
		FacturiEmiseReport list = FacturiPanel.getRecordsPanel(screen());
		DialogRobot.find(list , mseries.ui.MDateEntryField.class , null).setText("32.13.2026");
		assertEquals("[Data incorecta]" , drive(() -> button(list , "Reincarca").doClick() , "ok").toString());
	}

	@Test
	public void otherKindsAreNumberedInTheirSeriesAndOnlyTheLastIsDeleted() throws Exception
	{
		ClientPersJuridica client = company("RO222");
		Product product = product(10 , 0);
		FacturiPanel screen = screen();
		FacturiEmiseReport list = FacturiPanel.getRecordsPanel(screen);
		for (FacturaEmisaTipDocumentEnum kind : new FacturaEmisaTipDocumentEnum[] { FacturaEmisaTipDocumentEnum.AVIZ, FacturaEmisaTipDocumentEnum.COMANDA_FERMA,
				FacturaEmisaTipDocumentEnum.PROFORMA_SAU_OFERTA, FacturaEmisaTipDocumentEnum.PROFORMA_SAU_OFERTA })
		{
			AddFacturaPanel editor = editor(screen , client , product , "1");
			AddFacturaPanel.setTipDocument(editor , kind);
			drive(() -> save(editor , kind == FacturaEmisaTipDocumentEnum.AVIZ ? "Aviz" : kind == FacturaEmisaTipDocumentEnum.COMANDA_FERMA ? "Comanda ferma" : "Oferta") ,
					"ok");
			assertEquals(SalesInvoiceService.getSeries(kind.code) , row(list , client.getId() , kind.code).series);
		}
		assertEquals("[" + Labels.comandaGoala + "]" , drive(() -> save(FacturiPanel.getEntryModel(screen) , "Oferta") , "ok").toString());
		IssuedInvoiceRow last = row(list , client.getId() , 1);
		IssuedInvoiceRow earlier = (IssuedInvoiceRow) FacturiEmiseReport.getRows(list).get(FacturiEmiseReport.getRows(list).indexOf(last) + 1);
		IssuedInvoicePopupListener menu = new IssuedInvoicePopupListener(list , list);
		assertTrue(drive(() -> new DeleteInvoiceListener2(menu , new JPopupMenu() , earlier).actionPerformed(null) , "yes" , "ok").get(1).contains("ultimul"));
		drive(() -> new DeleteInvoiceListener2(menu , new JPopupMenu() , last).actionPerformed(null) , "yes");
		assertEquals(earlier.id , row(list , client.getId() , 1).id);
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
	public void theRowActionsSendValidateViewDownloadAndCancel() throws Exception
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
			FacturiEmiseReport list = FacturiPanel.getRecordsPanel(screen);
			drive(() -> save(editor(screen , client , product , "1") , "Factura fiscala") , "ok");
			IssuedInvoicePopupListener menu = new IssuedInvoicePopupListener(list , list);
			assertEquals("[Nu exista nici o factura salvata in baza de date]" ,
					drive(() -> new DownloadInvoiceListener(menu , row(list , client.getId() , 3)).actionPerformed(null) , "ok").toString());
			assertTrue(drive(() -> new ResendInvoiceListener(menu , row(list , client.getId() , 3)).actionPerformed(null) , "yes" , "yes" , "ok").get(2)
					.contains("FINISHED_NO_ERRORS"));
			assertTrue(FacturiEmiseReport.getStatusSuffix(row(list , client.getId() , 3)).contains("acceptata"));
			drive(() -> new ValidateInvoiceListener(menu , new JPopupMenu() , row(list , client.getId() , 3)).actionPerformed(null) , "yes");
			assertEquals(4 , row(list , client.getId() , 3).status);
			drive(() -> {
				try
				{
					new DownloadInvoiceListener(menu , row(list , client.getId() , 3)).actionPerformed(null);
				}
				catch (UnsupportedOperationException e)
				{
					// no desktop to open the file with
				}
			} , "ok");
			File file = new File(FileUtils.getTempDir() + "/descarcari_from_db/factura_FCT" + row(list , client.getId() , 3).number + ".xml");
			assertTrue(new String(Files.readAllBytes(file.toPath()) , "UTF-8").contains("<CompanyID>RO444</CompanyID>"));
			drive(() -> new ViewInvoiceListener(menu , new JPopupMenu() , row(list , client.getId() , 3)).actionPerformed(null) , "Tipareste");
			drive(() -> new CancelInvoiceListener(menu , new JPopupMenu() , row(list , client.getId() , 3)).actionPerformed(null) , "yes");
			assertEquals(5 , row(list , client.getId() , 3).status);
			// an invoice whose client has no fiscal code is refused without being sent
			ClientPersJuridica anonymous = company("");
			drive(() -> save(editor(screen , anonymous , product , "1") , "Factura fiscala") , "ok");
			assertTrue(drive(() -> new ResendInvoiceListener(menu , row(list , anonymous.getId() , 3)).actionPerformed(null) , "yes" , "yes" , "ok").get(2)
					.contains("Clientul nu are CUI/CNP"));
		}
		finally
		{
			server.stop(0);
		}
	}

	@Test
	public void theAvizeOfAClientBecomeOneInvoiceAndTheOutputsAndDeverShowIt() throws Exception
	{
		ClientPersJuridica client = company("RO555");
		Product product = product(10 , 0);
		FacturiPanel screen = screen();
		FacturiEmiseReport list = FacturiPanel.getRecordsPanel(screen);
		for (int i = 0; i < 2; i++)
		{
			AddFacturaPanel editor = editor(screen , client , product , "1");
			AddFacturaPanel.setTipDocument(editor , FacturaEmisaTipDocumentEnum.AVIZ);
			drive(() -> save(editor , "Aviz") , "ok");
		}
		java.awt.Rectangle cell = FacturiEmiseReport.getTable(list).getCellRect(FacturiEmiseReport.getRows(list).indexOf(row(list , client.getId() , 6)) , 0 , true);
		SwingUtilities.invokeAndWait(() -> selectAvize(list , cell));
		assertEquals(2 , FacturiEmiseReport.getSelectedRows(list).size());
		drive(() -> FacturiEmiseReport.invoiceSelectedAvize(list , list) , "ok");
		IssuedInvoiceRow invoice = row(list , client.getId() , 3);
		assertEquals(20 , invoice.total , 0.001);
		assertEquals(2 , value("select count(*) from issued_invoices where id_invoice = ? and status = 7" , invoice.id) , 0);
		RaportIesiriPanel outputs = new RaportIesiriPanel();
		outputs.doStuff();
		RaportIesiriPanel.getClientField(outputs).setSelectedItem(client);
		outputs.refresh();
		assertEquals(2 , RaportIesiriPanel.getRows(outputs).size());
		assertTrue(String.valueOf(((ExpenseRecord) RaportIesiriPanel.getRows(outputs).get(0)).details).contains(product.getName() + " x 1"));
		drive(() -> new ExportDeverAction(new ReportPopupListener(list , list)).actionPerformed(null) , "ok");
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
		TransferDoc transfer = new TransferDoc();
		transfer.items.add(item);
		TransferReport transfers = new TransferReport();
		Consumer<JDialog> save = dialog -> {
			AddFacturaPanel.getClientComboBox((AddFacturaPanel) dialog.getContentPane().getComponent(0)).setSelectedItem(client);
			save(dialog , "Factura fiscala");
		};
		drive(() -> new ReturnInvoiceAction(new TransferRowPopupListener(transfers , transfers) , transfer , new JPopupMenu()).actionPerformed(null) , "yes" ,
				save , "ok");
		assertEquals(10 , value("select total from issued_invoices where id_client = ? and header = 'Factura de retur'" , client.getId()) , 0.001);
	}

	@Test
	public void aClientInvoiceEnteredByHandIsStoredAndChanged() throws Exception
	{
		ClientPersJuridica client = company("RO777");
		Timestamp now = new Timestamp(System.currentTimeMillis());
		int id = InvoiceService.getInstance().createInvoice(client.getId() , 100 , 19 , 119 , "" , 512 , now , new Vector() , -1 , now , 3 ,
				new Vector<Integer>() , "" , "" , false , 3 , -1 , StockLogic.COMANDA_TYPE.EFECTUAT , "" , new StructuredAddress() , new Delegat());
		InvoiceDraft draft = new InvoiceDraft();
		draft.id = id;
		assertEquals(id , InvoiceService.getInstance().updateInvoice(draft , client.getId() , 100 , 20 , 120 , "" , 512 , now , now , new Vector() , 3 ,
				draft.paymentIds , "" , "" , false , 3 , -1 , StockLogic.COMANDA_TYPE.EFECTUAT , "" , new StructuredAddress() , new Delegat()));
		Vector<IssuedInvoiceRow> rows = SalesInvoiceService.getInstance().findDocuments(null , null , 3 , 0 , 0 , client.getId());
		assertEquals(1 , rows.size());
		assertEquals("512" , rows.get(0).number);
		assertEquals(120 , rows.get(0).total , 0.001);
	}

	@Test
	public void aDelegateIsAddedToACompanyClientOnly() throws Exception
	{
		ClientPersJuridica client = company("RO888");
		AddFacturaPanel editor = FacturiPanel.getEntryModel(screen());
		AddFacturaPanel.reloadPanel(editor);
		AddFacturaPanel.getClientComboBox(editor).setSelectedItem(null);
		assertEquals("[Alegeti o persoana juridica]" , drive(() -> save(editor , "Adauga delegat") , "ok").toString());
		AddFacturaPanel.getClientComboBox(editor).setSelectedItem(client);
		String name = unique("Pop");
		drive(() -> save(editor , "Adauga delegat") , (Consumer<JDialog>) dialog -> {
			DelegatDialog form = (DelegatDialog) dialog;
			form.nume.setText(name);
			form.prenume.setText("Ion");
			form.cnp.setText("1800101123456");
			form.serie.setText("XZ");
			form.numar.setText("123456");
			button(form , "Add").doClick();
		});
		sleep(400);
		SwingUtilities.invokeAndWait(() -> {});
		assertTrue(AddFacturaPanel.getDelegate(editor).getItemAt(0).toString().contains(name));
		assertEquals(1 , value("select count(*) from pers_fizice f join identity_cards c on c.id = f.id_buletin where f.lastname = ? and c.cnp = ?" , name , "1800101123456") , 0);
	}

	/** Opens the row menu on the cell, shown in a window, and runs "Selecteaza toate avizele pentru acest client". */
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

	/** Presses the save button of this text (not the document kind's radio button). */
	static void save(Container container , String text)
	{
		for (Component child : container.getComponents())
		{
			if (child instanceof JButton && text.equals(((JButton) child).getText()))
			{
				((JButton) child).doClick();
			}
			else if (child instanceof Container)
			{
				save((Container) child , text);
			}
		}
	}

	private static final Set<Window> answered = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<Window, Boolean>()));

	/**
	 * Runs the action and answers the dialogs it opens in order: "yes", "no", "ok" an option pane
	 * (its message is given back), "=text" an input pane, a button's text a dialog with that
	 * button, a Consumer any dialog.
	 */
	static List<String> drive(Runnable action , Object... steps) throws InterruptedException
	{
		List<String> messages = new CopyOnWriteArrayList<String>();
		Thread watcher = new Thread(() -> {
			int next = 0;
			while (next < steps.length && !Thread.currentThread().isInterrupted())
			{
				for (Window window : Window.getWindows())
				{
					if (window instanceof JDialog && window.isShowing() && ((JDialog) window).getContentPane().getComponentCount() > 0 && next < steps.length
							&& answered.add(window))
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
			JTextField field = DialogRobot.find(dialog , JTextField.class , null);
			field.setText(((String) step).substring(1));
			field.postActionEvent();
			pane.setValue(JOptionPane.OK_OPTION);
		}
		else if (pane != null)
		{
			messages.add(String.valueOf(pane.getMessage()));
			pane.setValue("no".equals(step) ? JOptionPane.NO_OPTION : JOptionPane.YES_OPTION);
		}
		else
		{
			button(dialog , (String) step).doClick();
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
