package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.InvoicingTest.drive;
import static unnamed.StockFixtures.unique;
import static unnamed.StockFixtures.value;

import java.awt.event.MouseEvent;
import java.io.File;
import java.sql.Timestamp;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import jxl.Workbook;
import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.contabilitate.NirEntryFull;
import ro.ixsanix.contabilitate.gui.FacturiClientiReport;
import ro.ixsanix.contabilitate.gui.FacturiReport;
import ro.ixsanix.contabilitate.gui.IncasariClientiReport;
import ro.ixsanix.contabilitate.gui.IntrariFurnizoriReport;
import ro.ixsanix.contabilitate.gui.IntrariReport;
import ro.ixsanix.contabilitate.gui.InvoicedCollectedCategoriesReport;
import ro.ixsanix.contabilitate.gui.InvoicedCollectedReport;
import ro.ixsanix.contabilitate.gui.PlatiFurnizoriReport;
import ro.ixsanix.contabilitate.gui.RegCasaPanel;
import ro.ixsanix.contabilitate.gui.ResumePanel;
import ro.ixsanix.contabilitate.gui.SituatieParteneriReport;
import ro.ixsanix.facturi.gui.FacturiPanel;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.stocks.StockLogic;

/** The accounting reports over the documents the NIR, supplier and invoicing screens store. */
public class AccountingReportsTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		StockFixtures.start();
	}

	static <T extends PeriodReport> T open(T report)
	{
		report.doStuff();
		return report;
	}

	static Object find(Vector rows , java.util.function.Predicate<Object> test)
	{
		for (Object row : rows)
		{
			if (test.test(row))
			{
				return row;
			}
		}
		return null;
	}

	/** A NIR of 2 x 10 (sale 15, VAT 19%) of the supplier into a new store, with its invoice; the store. */
	static AddressExtraDetails nir(ClientPersJuridica supplier) throws Exception
	{
		AddressExtraDetails store = new AddressExtraDetails();
		store.id = (int) value("insert into stores (name) values (?) returning id" , unique("Magazie"));
		Database db = Database.getInstance();
		int unit = (int) value("select min(id) from units");
		int stock = db.insertEntry(unique("Marfa") , 15 , null , "" , unit , 0 , null , null);
		NirEntryFull line = new NirEntryFull(0 , 0 , stock , "Marfa" , "buc" , 2 , 10 , 15 , 0 , 15 , 0 , unit , 19 , store.id , "M" , 0 , "");
		line.compute();
		Timestamp now = new Timestamp(System.currentTimeMillis());
		Vector lines = new Vector();
		lines.add(line);
		int id = db.insertDocument("77" , "F" , now , supplier.getId() , db.nextNumber(0 , true , 1) , lines , false , null , true , store.id , 1 ,
				StockLogic.COMANDA_TYPE.EFECTUAT , now);
		db.updateTotals(id , 0 , 0 , 0 , 20 , 0 , 0);
		db.transaction.commit();
		return store;
	}

	@Test
	public void supplierInvoicesEntriesPaymentsAndTheCashRegister() throws Exception
	{
		ClientPersJuridica supplier = InvoicingTest.company("RO222");
		AddressExtraDetails store = nir(supplier);
		Vector rows = Database.getInstance().getFacturiDao().invoiceRows(supplier.getId());
		((InvoiceRow) rows.get(0)).paid = 5;
		Database.getInstance().saveInvoice("P" , "avans" , "1" , 5 , supplier.getId() , new java.util.Date() , rows , false , 1);

		FacturiReport withNir = open(new FacturiReport());
		FacturiReport.getComboModel(withNir).setSelectedItem(store);
		withNir.refresh();
		InvoiceRecord record = (InvoiceRecord) withNir.getRows().get(0);
		assertEquals("F 77" , record.nrFactura);
		assertEquals(23.8 , record.totalGeneral , 0.001);
		assertEquals("23.80" , FacturiReport.getTotalField(withNir).getText());
		drive(() -> StockFixtures.button(withNir , Labels.print).doClick() , "Tipareste");
		drive(() -> StockFixtures.button(withNir , "Excel").doClick() , "ok");
		assertTrue(new File(ro.prinezo.utils.noarch.FileUtils.getTempDir() , "facturi_nir.xls").length() > 0);

		IntrariReport entries = open(new IntrariReport());
		IntrariReport.getWarehouseModel(entries).setSelectedItem(store);
		entries.refresh();
		IntrariRow entry = (IntrariRow) entries.getRows().get(0);
		assertEquals(supplier.getCompanyName() , entry.column3Text);
		assertEquals(20 , entry.column7Value , 0.001);
		assertEquals(30 , entry.column9Value , 0.001);
		drive(() -> assertTrue(entries.exportExcel() != null) , "ok");

		IntrariFurnizoriReport bySupplier = open(new IntrariFurnizoriReport());
		IntrariFurnizoriReport.supplierCombo(bySupplier).setSelectedItem(supplier);
		bySupplier.refresh();
		ReportRow invoice = (ReportRow) bySupplier.getRows().get(0);
		assertEquals(5 , invoice.paidAmount , 0.001);
		assertEquals(18.8 , invoice.dueAmount , 0.001);
		assertEquals(30 , invoice.totalWithVat , 0.001);

		PlatiFurnizoriReport payments = open(new PlatiFurnizoriReport());
		payments.refresh();
		assertTrue(find(payments.getRows() , r -> ((ReportEntry) r).name.equals(supplier.getCompanyName()) && ((ReportEntry) r).amount == 5) != null);

		RegCasaPanel register = open(new RegCasaPanel());
		Vector shown = RegCasaPanel.getModel(register).data;
		RegCasaRow paid = (RegCasaRow) find(shown , r -> ((RegCasaRow) r).explanation.contains(supplier.getCompanyName()));
		assertEquals(5 , paid.payment , 0.001);
		int index = shown.indexOf(paid);
		java.awt.Rectangle cell = RegCasaPanel.getTable(register).getCellRect(index , 0 , true);
		register.setSize(800 , 600);
		drive(() -> new RowDeleteListener(register).mousePressed(new MouseEvent(register , MouseEvent.MOUSE_PRESSED , 0 , 0 , cell.x + 1 , cell.y + 1 , 2 ,
				false)) , "yes");
		assertEquals(0 , value("select count(*) from supplier_documents where id = ?" , paid.id) , 0);
		assertNull(find(RegCasaPanel.getModel(register).data , r -> ((RegCasaRow) r).id == paid.id));

		register.fromDate.setText("x");
		assertEquals("[Data incorecta]" , drive(register::refresh , "ok").toString());
	}

	@Test
	public void clientInvoicesCollectionsAndTheirReports() throws Exception
	{
		String cui = "RO" + System.nanoTime();
		ClientPersJuridica client = InvoicingTest.company(cui);
		Product product = InvoicingTest.product(11.9 , 19);
		FacturiPanel invoicing = InvoicingTest.screen();
		InvoicingTest.editor(invoicing , client , product , "3");
		drive(() -> InvoicingTest.save(FacturiPanel.getEntryModel(invoicing) , "Factura achitata") , "=35.70" , "ok");

		FacturiClientiReport screen = new FacturiClientiReport();
		screen.doStuff();
		FacturiClientiReport.getClientCombo(screen).setSelectedItem(client);
		FacturiClientiReport.getSeriesField(screen).setText("abc");
		FacturiClientiReport.getTotalField(screen).setText("100");
		FacturiClientiReport.getVatField(screen).setText("19");
		FacturiClientiReport.getGrandTotalField(screen).setText("119");
		assertEquals("[Numar factura incorect]" , drive(() -> StockFixtures.button(screen , Labels.salveaza).doClick() , "ok").toString());
		FacturiClientiReport.getSeriesField(screen).setText("901");
		StockFixtures.button(screen , Labels.salveaza).doClick();
		Vector rows = FacturiClientiReport.getRows(screen);
		assertEquals(2 , rows.size());
		int handEntered = rows.indexOf(find(rows , r -> ((InvoiceRow) r).total == 119));
		new InvoiceClientTableModel(screen).setValueAt("50" , handEntered , 5 , rows);
		assertEquals(50 , ((InvoiceRow) rows.get(handEntered)).paid , 0.001);

		Vector<Object> heard = new Vector<Object>();
		ListenerRegistry.getInstance().addObjectListener(heard::add , 98);
		Consumer<JDialog> pay = d -> {
			DialogRobot.find(d , JTextField.class , "suma").setText("100");
			StockFixtures.button(d , "OK").doClick();
			DialogRobot.find(d , JTextField.class , "suma").setText("69");
			StockFixtures.button(d , "OK").doClick();
		};
		assertEquals("[Suma depaseste restul de plata al facturilor]" , drive(() -> StockFixtures.button(screen , "Incasare").doClick() , pay , "ok").toString());
		assertEquals(119 , value("select sum(p.amount) from invoice_payments p join issued_invoices i on i.id = p.id_invoice where i.id_client = ? "
				+ "and i.total = 119" , client.getId()) , 0.001);
		assertEquals("69.00" , ((java.util.Map) heard.lastElement()).get("suma"));

		IncasariClientiReport collections = open(new IncasariClientiReport());
		collections.refresh();
		double collected = 0;
		for (Object row : collections.getRows())
		{
			collected += ((ReportEntry) row).code.equals(client.getCompanyName()) ? ((ReportEntry) row).amount : 0;
		}
		assertEquals(154.7 , collected , 0.001);

		InvoicedCollectedReport versus = open(new InvoicedCollectedReport());
		versus.refresh();
		InvoicedCollectedRow line = (InvoicedCollectedRow) find(versus.getRows() , r -> new InvoicedCollectedTableModel().getValueAt(versus.getRows().indexOf(r) ,
				0 , versus.getRows()).equals(client.getCompanyName()));
		assertEquals(154.7 , line.invoiced , 0.001);
		assertEquals("100.00" , new InvoicedCollectedTableModel().getValueAt(versus.getRows().indexOf(line) , 3 , versus.getRows()));

		InvoicedCollectedCategoriesReport byCategory = open(new InvoicedCollectedCategoriesReport());
		byCategory.refresh();
		CategoryRow perCategory = (CategoryRow) find(byCategory.getRows() , r -> ((CategoryRow) r).label.equals(client.getCompanyName()));
		double byCategories = 0;
		for (int c = 3; c < InvoicedCollectedCategoriesReport.COLUMN_NAMES.length; c++)
		{
			byCategories += perCategory.getValue(c - 3);
		}
		assertEquals(35.7 , byCategories , 0.001);
		drive(() -> assertTrue(byCategory.exportExcel() != null) , "ok");

		SituatieParteneriReport balances = open(new SituatieParteneriReport());
		balances.refresh();
		PartnerSituationRow balance = (PartnerSituationRow) find(balances.getRows() , r -> ((PartnerSituationRow) r).partnerName.equals(client.getCompanyName()));
		assertEquals(154.7 , balance.debit , 0.001);
		assertEquals(0 , balance.closingBalance , 0.001);

		ResumePanel summary = open(new ResumePanel());
		summary.refresh();
		assertEquals(Labels.total , ((TextRow) summary.getRows().lastElement()).getCell(0));
		File[] sheets = new File[2];
		drive(() -> sheets[0] = summary.exportSheet(new SalesReportWriter() , "raport_vanzari") , "ok");
		assertTrue(Workbook.getWorkbook(sheets[0]).getSheet(0).findCell(product.getName()) != null);
		assertEquals("UM" , Workbook.getWorkbook(sheets[0]).getSheet(0).getCell(8 , 1).getContents());
		drive(() -> sheets[1] = summary.exportSheet(new VatReportWriter() , "raport_394") , "ok");
		jxl.Sheet vat = Workbook.getWorkbook(sheets[1]).getSheet(0);
		assertEquals("30.00" , vat.getCell(1 , vat.findCell(cui).getRow()).getContents());
	}

	@Test
	public void aPaymentIsSharedOverTheInvoicesOldestFirst()
	{
		Vector<PaymentLine> lines = new Vector<PaymentLine>();
		for (int i = 1; i <= 2; i++)
		{
			PaymentLine line = new PaymentLine();
			line.paymentId = i;
			line.total = 100;
			line.paidBefore = 40;
			lines.add(line);
		}
		Map<Integer, Double> shared = new LinkedHashMap<Integer, Double>();
		assertNull(FacturiClientiReport.distribute(lines , shared , 80));
		assertEquals("{1=60.0, 2=20.0}" , shared.toString());
		assertEquals("Suma depaseste restul de plata al facturilor" , FacturiClientiReport.distribute(lines , new LinkedHashMap<Integer, Double>() , 121));
		shared.put(2 , 10.0);
		assertEquals("Platile pe facturi nu dau suma incasata" , FacturiClientiReport.distribute(lines , shared , 80));
		assertEquals("Suma incorecta" , FacturiClientiReport.distribute(lines , shared , 0));
	}
}
