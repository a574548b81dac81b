package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.InvoicingTest.drive;
import static unnamed.StockFixtures.value;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.facturi.FacturaEmisaTipDocumentEnum;
import ro.ixsanix.facturi.gui.AddFacturaPanel;
import ro.ixsanix.facturi.gui.FacturiEmiseReport;
import ro.ixsanix.facturi.gui.FacturiPanel;
import ro.ixsanix.nomenclatura.Product;

/** The WinMentor export of the issued invoices: the list's Actiuni menu (a period) and a row's menu (one invoice). */
public class WinMentorInvoiceExportTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		StockFixtures.start();
	}

	/** An invoice and an aviz of a client that pays VAT on collection, saved in the invoicing screen. */
	private static FacturiPanel documents(ClientPersJuridica client , Product product) throws Exception
	{
		double group = value("insert into client_groups (name) values ('pers_juridice_groups_tvaincasare') on conflict (name) do update set name = excluded.name returning id");
		value("insert into client_group_members (client_id, group_id) values (? , ?) returning client_id" , client.getId() , (int) group);
		FacturiPanel screen = InvoicingTest.screen();
		drive(() -> InvoicingTest.save(InvoicingTest.editor(screen , client , product , "2") , "Factura fiscala") , "ok");
		AddFacturaPanel editor = InvoicingTest.editor(screen , client , product , "1");
		AddFacturaPanel.setTipDocument(editor , FacturaEmisaTipDocumentEnum.AVIZ);
		drive(() -> InvoicingTest.save(editor , "Aviz") , "ok");
		return screen;
	}

	@Test
	public void theListsInvoicesOfThePeriodAreWrittenForWinMentor() throws Exception
	{
		ClientPersJuridica client = InvoicingTest.company("RO901");
		Product product = InvoicingTest.product(11.9 , 19);
		FacturiEmiseReport list = FacturiPanel.getRecordsPanel(documents(client , product));
		IssuedInvoiceRow invoice = InvoicingTest.row(list , client.getId() , 3);
		File folder = Files.createTempDirectory("winmentor").toFile();
		JFrame frame = new JFrame();
		List<AbstractButton> item = new ArrayList<AbstractButton>();
		SwingUtilities.invokeAndWait(() -> {
			frame.add(list);
			frame.setSize(1000 , 500);
			frame.setVisible(true);
			AbstractButton actions = StockFixtures.button(list , "Actiuni");
			actions.dispatchEvent(new MouseEvent(actions , MouseEvent.MOUSE_PRESSED , 0 , InputEvent.BUTTON1_MASK , 5 , 5 , 1 , false , MouseEvent.BUTTON1));
			for (Window window : Window.getWindows())
			{
				AbstractButton found = window.isShowing() ? StockFixtures.button(window , "Export WinMentor") : null;
				if (found != null)
				{
					item.add(found);
				}
			}
		});
		// the period dialog: the folder, and the invoice's number as the whole range
		Consumer<JDialog> period = dialog -> {
			List<JTextField> fields = new ArrayList<JTextField>();
			StockFixtures.textFields(dialog , fields);
			fields.get(0).setText(folder.getPath());
			fields.get(3).setText(invoice.number);
			fields.get(4).setText(invoice.number);
			DialogRobot.find(dialog , JOptionPane.class , null).setValue(JOptionPane.OK_OPTION);
		};
		List<String> messages = drive(() -> item.get(0).doClick() , period , "ok");
		frame.dispose();
		assertEquals("[Datele au fost salvate la " + folder.getPath() + "]" , messages.toString());
		File[] files = folder.listFiles((dir , name) -> name.startsWith("facturiemise_") && name.endsWith(".txt"));
		String text = new String(Files.readAllBytes(files[0].toPath()) , Charset.forName("Cp1250"));
		assertTrue(text.contains("TotalFacturi=1\r\n"));
		assertTrue(text.contains("NrDoc=" + invoice.number + "\r\nSerieDoc=FCT\r\n"));
		assertTrue(text.contains("TVAINCASARE=D\r\nTaxareInversa=N\r\n"));
		assertTrue(text.contains("Total=23.80\r\nNrArticole=1\r\n"));
		assertTrue(text.contains("Item_1=" + product.getCod() + ";" + product.getName() + ";"));
		assertTrue(text.contains(";2.000;10.0000;19.00;"));
		assertTrue(new File(folder , "export_winmentor.log").isFile());
	}

	@Test
	public void aRowsInvoiceIsExportedAloneAndAnAvizIsRefused() throws Exception
	{
		ClientPersJuridica client = InvoicingTest.company("RO902");
		FacturiEmiseReport list = FacturiPanel.getRecordsPanel(documents(client , InvoicingTest.product(10 , 0)));
		IssuedInvoiceRow invoice = InvoicingTest.row(list , client.getId() , 3);
		InvoiceRowMouseListener menu = new InvoiceRowMouseListener(list);
		List<String> messages = drive(() -> new ExportToWinMentorListener(menu , invoice).actionPerformed(null) , "yes" , "ok");
		File file = new File(messages.get(1).substring("Factura a fost salvata la ".length()));
		assertEquals("facturiemise_FCT" + invoice.number + ".txt" , file.getName());
		assertTrue(new String(Files.readAllBytes(file.toPath()) , "Cp1250").contains("DenumireClient=" + client.getCompanyName() + "\r\n"));
		// an aviz is no invoice: nothing is written
		IssuedInvoiceRow aviz = InvoicingTest.row(list , client.getId() , 6);
		messages = drive(() -> new ExportToWinMentorListener(menu , aviz).actionPerformed(null) , "yes" , "ok");
		assertEquals("Export esuat" , messages.get(1));
		assertFalse(new File(file.getParentFile() , "facturiemise_AVZ" + aviz.number + ".txt").exists());
		// declined: no export
		assertEquals(1 , drive(() -> new ExportToWinMentorListener(menu , invoice).actionPerformed(null) , "no").size());
	}
}
