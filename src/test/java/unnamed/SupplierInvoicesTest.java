package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.StockFixtures.unique;
import static unnamed.StockFixtures.value;

import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPopupMenu;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.contabilitate.gui.FacturiFurnizoriReport;
import ro.ixsanix.stocks.StockLogic;

/** The supplier register: documents, payments, invoices with or without NIR, expense types. */
public class SupplierInvoicesTest
{
	static FacturiFurnizoriReport report;

	@BeforeClass
	public static void start() throws Exception
	{
		StockFixtures.start();
		report = new FacturiFurnizoriReport();
		report.doStuff();
	}

	/** A new supplier, chosen in the register and as the document's account. */
	static int supplier()
	{
		int id = GroupManager.getInstance().addClient(unique("Furnizor") , "" , "" , "" , 0 , "" , "" , "" , "" , "" , "" , "" , "" , "" , "" , 0 , 0 , "" , 0 , 0 ,
				"RO1" , "" , "" , "" , "" , "" , 0);
		FacturiFurnizoriReport.getDataSource(report).refresh();
		FacturiFurnizoriReport.loadInvoice(report , null);
		SupplierItem item = new SupplierItem();
		item.id = id;
		FacturiFurnizoriReport.getAccountCombo(report).setSelectedItem(item);
		report.reloadData();
		return id;
	}

	static List<String> save(String series , String number , String amount) throws Exception
	{
		FacturiFurnizoriReport.getSeriesField(report).setText(series);
		FacturiFurnizoriReport.getDocumentNumberField(report).setText(number);
		FacturiFurnizoriReport.getAmountField(report).setText(amount);
		FacturiFurnizoriReport.getDescriptionField(report).setText("test");
		return DialogAnswers.run(() -> new SupplierInvoiceSaveListener(report , report).actionPerformed(null) , "ok");
	}

	static InvoiceRow row(int index)
	{
		return (InvoiceRow) FacturiFurnizoriReport.getItemRows(report).get(index);
	}

	@Test
	public void anInvoiceWithoutNirIsRecordedChangedAndDeleted() throws Exception
	{
		int supplier = supplier();
		Vector<Object> events = new Vector<Object>();
		ListenerRegistry.getInstance().addObjectListener(events::add , 97);
		assertEquals("[Valoare incorecta]" , save("S" , "1" , "o suta").toString());
		save("S" , "1" , "100");
		assertEquals("100.00" , ((Map) events.get(0)).get("suma"));
		assertEquals(1 , FacturiFurnizoriReport.getItemRows(report).size());
		FacturiFurnizoriReport.loadInvoice(report , row(0));
		save("S" , "1" , "120");
		assertEquals(120 , value("select total from supplier_invoices where id_supplier = ?" , supplier) , 0);
		assertEquals(1 , value("select count(*) from supplier_invoices where id_supplier = ?" , supplier) , 0);
		InvoicePopupListener popup = new InvoicePopupListener(report , report);
		DialogAnswers.run(() -> new DeleteInvoiceAction(popup , row(0) , new JPopupMenu()).actionPerformed(null) , "yes" , "ok");
		assertEquals(0 , value("select count(*) from supplier_invoices where id_supplier = ?" , supplier) , 0);
	}

	@Test
	public void anInvoiceWithNoSupplierChosenIsSavedOnceAndTheFormCleared() throws Exception
	{
		int supplier = supplier();
		FacturiFurnizoriReport.getSupplierCombo(report).select(0);
		save("NS" , "5" , "10");
		assertEquals(1 , value("select count(*) from supplier_invoices where id_supplier = ?" , supplier) , 0);
		assertEquals("" , FacturiFurnizoriReport.getSeriesField(report).getText());
	}

	@Test
	public void anInvoiceWithNirIsLeftToTheNirScreen() throws Exception
	{
		int supplier = supplier();
		Database.getInstance().insertDocument("N1" , "" , DateUtils.now() , supplier , 901 , new Vector() , false , new Vector() , true , -1 , 1 ,
				StockLogic.COMANDA_TYPE.EFECTUAT , DateUtils.now());
		Database.getInstance().transaction.commit();
		report.reloadData();
		InvoicePopupListener popup = new InvoicePopupListener(report , report);
		assertEquals("[Facturile cu NIR se modifica din modulul de Niruri.]" , DialogAnswers.run(() -> new EditInvoiceAction(popup , row(0) ,
				new JPopupMenu()).actionPerformed(null) , "ok").toString());
		assertEquals("[Facturile cu NIR se sterg din modulul de Niruri.]" , DialogAnswers.run(() -> new DeleteInvoiceAction(popup , row(0) ,
				new JPopupMenu()).actionPerformed(null) , "ok").toString());
		assertEquals(1 , value("select count(*) from supplier_invoices where id_supplier = ?" , supplier) , 0);
	}

	@Test
	public void aPaymentPaysWhatThePaidColumnShows() throws Exception
	{
		int supplier = supplier();
		save("S" , "1" , "100");
		save("S" , "2" , "50");
		save("S" , "3" , "30");
		InvoicePopupListener popup = new InvoicePopupListener(report , report);
		DialogAnswers.run(() -> new RegistryResetAction(popup , row(2) , new JPopupMenu()).actionPerformed(null) , "yes");
		assertEquals(30 , row(2).paid , 0);
		new FullPaymentMenuListener(popup , row(1) , 1 , new JPopupMenu()).actionPerformed(null);
		assertEquals("180.00" , FacturiFurnizoriReport.getGrandTotalField(report).getText());
		InvoiceRow open = row(0).proposedPrice > 0 ? row(0) : row(1);
		DialogAnswers.run(() -> new SelectInvoiceRowAction(report , report).actionPerformed(null) , open.number + " din " +
				ro.prinezo.utils.noarch.Formatters.DATE_FORMAT_RO.format(open.date) + ", rest " + ColumnWidths.formatAmount(open.proposedPrice));
		assertEquals("150.00" , FacturiFurnizoriReport.getAmountField(report).getText());
		assertEquals(3 , FacturiFurnizoriReport.getInvoiceType(report));
		save("OP" , "7" , "150.00");
		assertEquals(150 , value("select sum(p.amount) from supplier_payments p join supplier_invoices i on i.id = p.id_invoice where i.id_supplier = ?" ,
				supplier) , 0.001);
		assertEquals(100 , row(0).paid , 0);
		assertEquals(0 , row(0).proposedPrice , 0);
	}

	@Test
	public void anExpenseTypeNeedsAName() throws Exception
	{
		String name = unique("Chirie");
		DialogAnswers.run(() -> new AddExpenseTypeAction(report , report).perform() , name , "612");
		assertEquals(1 , value("select count(*) from rubrics where name = ? and account = '612' and kind = 'C'" , name) , 0);
		assertEquals("[Tip cheltuiala noua, Cont Analitic sau sintetic, Nu ati ales tipul de cheltuiala]" , DialogAnswers.run(() -> new AddExpenseTypeAction(
				report , report).perform() , "" , "" , "ok").toString());
	}

	@Test
	public void aPaidCellTypedBeforeTheAccountIsChosenIsPaidToItsInvoice() throws Exception
	{
		// choosing the account reads the suppliers again (focus): the typed paid cell must stay
		int supplier = supplier();
		save("S" , "1" , "100");
		FacturiFurnizoriReport.getTableModel(report).setValueAt("40" , 0 , 5);
		new ReportFocusListener(report).focusGained(null);
		SupplierItem account = new SupplierItem();
		account.id = supplier;
		FacturiFurnizoriReport.getAccountCombo(report).setSelectedItem(account);
		FacturiFurnizoriReport.getApplyButton(report).doClick();
		assertEquals("40.00" , FacturiFurnizoriReport.getAmountField(report).getText());
		save("OP" , "8" , "40");
		assertEquals(40 , value("select sum(p.amount) from supplier_payments p join supplier_invoices i on i.id = p.id_invoice where i.id_supplier = ?" ,
				supplier) , 0.001);
	}
}
