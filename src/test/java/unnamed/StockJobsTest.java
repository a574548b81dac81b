package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.StockFixtures.button;
import static unnamed.StockFixtures.product;
import static unnamed.StockFixtures.row;
import static unnamed.StockFixtures.stock;
import static unnamed.StockFixtures.store;
import static unnamed.StockFixtures.unique;
import static unnamed.StockFixtures.value;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import jxl.Workbook;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.simplestocks.gui.SimpleStocksPanel;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.StockTransferItem;
import ro.ixsanix.stocks.gui.AddBonConsumPanel;
import ro.ixsanix.stocks.gui.AddTransferPanel;
import ro.ixsanix.stocks.gui.StockViewPanel;
import ro.ixsanix.stocks.gui.StocuriPanel;
import ro.ixsanix.stocks.gui.TransferReport;
import ro.prinezo.utils.noarch.FileUtils;

/** The stock jobs, run through the stocks screens and their actions on the test database. */
public class StockJobsTest
{
	private static StockLogic logic;

	@BeforeClass
	public static void start() throws Exception
	{
		StockFixtures.start();
		logic = StockLogic.getInstance();
	}

	private static StockViewPanel view(AddressExtraDetails store)
	{
		StockViewPanel panel = new StockViewPanel();
		panel.doStuff();
		StockViewPanel.getMagazineCombo(panel).setSelectedItem(store);
		panel.refresh();
		return panel;
	}

	private static StockPopupContext context(StockViewPanel panel)
	{
		return new StockPopupContext(panel , panel);
	}

	@Test
	public void theStockViewShowsAStoresStocksPrintsAndExportsThem() throws Exception
	{
		AddressExtraDetails store = store(unique("Magazie"));
		String name = unique("Faina");
		int stock = stock(name , 5 , 3 , 20 , store);
		StockViewPanel panel = view(store);
		StockRow row = row(StockViewPanel.getRows(panel) , stock);
		assertEquals(20 , row.quantity , 0.001);
		assertEquals(60 , row.totalCost , 0.001);
		assertEquals(100 , row.stockValue , 0.001);
		assertEquals("60.00" , StockViewPanel.getTotalCostField(panel).getText());
		DialogAnswers.run(() -> button(panel , Labels.print).doClick() , "ok");
		assertTrue(StockFixtures.printed().contains(name + " (1)\t\t\tbuc\t20\t"));
		DialogAnswers.run(() -> button(panel , "Excel").doClick() , "ok");
		Workbook book = Workbook.getWorkbook(new File(FileUtils.getTempDir() , "raport_stocuri.xls"));
		int line = book.getSheet(0).findCell(name + " (ingredient)").getRow();
		assertEquals("20" , book.getSheet(0).getCell(9 , line).getContents());
	}

	@Test
	public void consumingFromARowTakesItOutAndPricesTheProduct() throws Exception
	{
		AddressExtraDetails store = store(unique("Magazie"));
		int stock = stock(unique("Cola") , 5 , 3 , 20 , store);
		int product = product(unique("Cola"), stock);
		StockViewPanel panel = view(store);
		StockRow row = row(StockViewPanel.getRows(panel) , stock);
		StockFixtures.answerSaleDialog("4" , "7");
		new ConsumeStockAction(context(panel) , row , new JPopupMenu() , StockViewPanel.getRows(panel).indexOf(row)).actionPerformed(null);
		assertEquals(16 , logic.getQuantity(stock , store.id) , 0.001);
		assertEquals(7 , value("select price from products where id = ?" , product) , 0.001);
		assertEquals(1 , value("select count(*) from stock_prices where id_stock = ? and price = 7" , stock) , 0.001);
		assertEquals(16 , row(StockViewPanel.getRows(panel) , stock).quantity , 0.001);
	}

	@Test
	public void aStockUsedByARecipeIsNotDeletedAnOtherIs() throws Exception
	{
		AddressExtraDetails store = store(unique("Magazie"));
		int used = stock(unique("Zahar") , 6 , 4 , 2 , store);
		int unused = stock(unique("Sare") , 2 , 1 , 2 , store);
		String recipe = unique("Prajitura");
		value("insert into recipe_lines (id_product, id_stock) values (?, ?) returning id" , product(recipe , null) , used);
		StockViewPanel panel = view(store);
		List<String> messages = DialogAnswers.run(() -> new ShowStockUsageAction(context(panel) , row(StockViewPanel.getRows(panel) , used) ,
				new JPopupMenu()).actionPerformed(null) , "ok");
		assertEquals("[" + recipe + "]" , messages.toString());
		StockRow usedRow = row(StockViewPanel.getRows(panel) , used);
		messages = DialogAnswers.run(() -> new DeleteStockAction(context(panel) , usedRow , new JPopupMenu() , 0).actionPerformed(null) , "yes" , "ok");
		assertEquals("Stocul este folosit in retete:\n" + recipe , messages.get(1));
		StockRow unusedRow = row(StockViewPanel.getRows(panel) , unused);
		DialogAnswers.run(() -> new DeleteStockAction(context(panel) , unusedRow , new JPopupMenu() ,
				StockViewPanel.getRows(panel).indexOf(unusedRow)).actionPerformed(null) , "yes");
		assertEquals(0 , value("select count(*) from stocks where id = ?" , unused) , 0.001);
		assertNull(row(StockViewPanel.getRows(panel) , unused));
		assertNotNull(logic.getStock(used));
	}

	@Test
	public void aStockBecomesAFinishedProductOnceThenAnIngredientOrARecipe() throws Exception
	{
		AddressExtraDetails store = store(unique("Magazie"));
		String name = unique("Apa");
		int stock = stock(name , 3 , 1 , 5 , store);
		StockViewPanel panel = view(store);
		StockRow row = row(StockViewPanel.getRows(panel) , stock);
		DialogAnswers.run(() -> new TransformToProductAction(context(panel) , row , 0 , new JPopupMenu()).actionPerformed(null) , "yes");
		assertTrue(logic.isProductStock(stock));
		List<String> messages = DialogAnswers.run(() -> new TransformToProductAction(context(panel) , row , 0 , new JPopupMenu()).actionPerformed(null) ,
				"yes" , "ok");
		assertEquals(Labels.existaUnProdusCuAcestNume , messages.get(1));
		int product = logic.getProduct(stock).getId();
		DialogAnswers.run(() -> new TransformToRecipeAction(context(panel) , row , 0 , new JPopupMenu()).actionPerformed(null) , "yes" , "yes");
		assertFalse(logic.isProductStock(stock));
		assertEquals(1 , value("select count(*) from recipe_lines where id_product = ? and id_stock = ?" , product , stock) , 0.001);
		value("update products set id_stock = ? where id = ? returning id" , stock , product);
		DialogAnswers.run(() -> new TransformToIngredientAction(context(panel) , row , 0 , new JPopupMenu()).actionPerformed(null) , "yes");
		assertFalse(logic.isProductStock(stock));
		// an ingredient (no product sold from it) becomes a recipe product of its name too
		DialogAnswers.run(() -> new TransformToRecipeAction(context(panel) , row , 0 , new JPopupMenu()).actionPerformed(null) , "yes" , "yes");
		assertEquals(1 , value("select count(*) from products p join recipe_lines r on r.id_product = p.id where r.id_stock = ? and p.id <> ? and p.name = ?"
				+ " and p.id_stock is null" , stock , product , name) , 0.001);
	}

	private static AddTransferPanel transferForm(StocuriPanel screen , AddressExtraDetails from , AddressExtraDetails to)
	{
		AddTransferPanel form = StocuriPanel.getTransferPanel(screen);
		AddTransferPanel.reloadData(form);
		form.magazieSursa.setSelectedItem(from);
		form.magazieDestinatie.setSelectedItem(to);
		return form;
	}

	private static void addLine(AddTransferPanel form , int stock , String quantity , String price)
	{
		AddTransferPanel.getProductField(form).setSelectedItem(logic.getStock(stock));
		AddTransferPanel.getQuantityField(form).setText(quantity);
		AddTransferPanel.getPriceField(form).setText(price);
		AddTransferPanel.getSaveButton(form).doClick();
	}

	private static TransferDoc transfer(StocuriPanel screen , AddressExtraDetails from , Integer number)
	{
		TransferReport report = StocuriPanel.getTransferReportTab(screen);
		report.refresh();
		for (Object doc : TransferReport.getRows(report))
		{
			if (((TransferDoc) doc).docNumber.equals(number) && ((TransferDoc) doc).sourceId == from.id)
			{
				return (TransferDoc) doc;
			}
		}
		return null;
	}

	@Test
	public void aTransferIsSavedChangedPrintedExportedAndDeleted() throws Exception
	{
		AddressExtraDetails from = store(unique("Magazie"));
		AddressExtraDetails to = store(unique("Bar"));
		String name = unique("Vin");
		int stock = stock(name , 20 , 10 , 30 , from);
		StocuriPanel screen = new StocuriPanel();
		screen.doStuff();
		AddTransferPanel form = transferForm(screen , from , from);
		addLine(form , stock , "6" , "20");
		List<String> messages = DialogAnswers.run(() -> new SaveTransferAction(form , form).actionPerformed(null) , "ok");
		assertEquals("[Magaziile trebuie sa fie distincte]" , messages.toString());
		form.magazieDestinatie.setSelectedItem(to);
		int number = (int) value("select coalesce(max(last_number), 0) + 1 from registers where key = 'bon_transfer_intern'");
		new SaveTransferAction(form , form).actionPerformed(null);
		assertEquals(24 , logic.getQuantity(stock , from.id) , 0.001);
		assertEquals(6 , logic.getQuantity(stock , to.id) , 0.001);
		TransferDoc doc = transfer(screen , from , number);
		assertEquals(120 , doc.amount , 0.001);
		assertEquals(60 , doc.total , 0.001);

		new EditTransferListener(screen).onSelect(doc);
		AddTransferPanel.removeRow(form , 0);
		addLine(form , stock , "4" , "20");
		new SaveTransferAction(form , form).actionPerformed(null);
		assertEquals(26 , logic.getQuantity(stock , from.id) , 0.001);
		assertEquals(4 , logic.getQuantity(stock , to.id) , 0.001);

		new EditTransferListener(screen).onSelect(transfer(screen , from , number));
		new PrintTransferFormOneListener(form , form).actionPerformed(null);
		assertTrue(StockFixtures.printed().contains(name + "  4 x 20.00 = 80.00"));
		new ExportTransferListener(form , form).actionPerformed(null);
		String exported = new String(Files.readAllBytes(new File(FileUtils.getTempDir() , "transfer_" + number + ".xml").toPath()) , "UTF-8");
		assertTrue(exported.contains("<stock id=\"" + stock + "\" idMagazie=\"" + to.id + "\" cantitate=\"4.0\""));
		new ResetTransferAction(form).actionPerformed(null);
		messages = DialogAnswers.run(() -> new PrintTransferFormTwoListener(form , form).actionPerformed(null) , "ok");
		assertEquals("[Intai salvati, apoi tipariti]" , messages.toString());

		TransferReport report = StocuriPanel.getTransferReportTab(screen);
		DialogAnswers.run(() -> new DeleteTransferAction(new TransferRowPopupListener(report , report) , transfer(screen , from , number) , new JPopupMenu())
				.actionPerformed(null) , "yes");
		assertNull(transfer(screen , from , number));
		assertEquals(30 , logic.getQuantity(stock , from.id) , 0.001);
	}

	@Test
	public void theTransferListIsExportedToExcel() throws Exception
	{
		AddressExtraDetails from = store(unique("Magazie"));
		AddressExtraDetails to = store(unique("Bar"));
		int stock = stock(unique("Bere") , 8 , 4 , 10 , from);
		StockTransferItem item = new StockTransferItem();
		item.stockId = stock;
		item.quantity = 2;
		item.price = 8;
		item.cost = 4;
		int number = 900000 + (int) (System.nanoTime() % 99999);
		logic.addTransfer(from.id , to.id , DateUtils.now() , new Vector<Object>(java.util.Collections.singletonList(item)) , "" , 0 , 1 , false , number ,
				null);
		TransferReport report = new TransferReport();
		report.doStuff();
		DialogAnswers.run(() -> button(report , "Excel").doClick() , "ok");
		jxl.Sheet sheet = Workbook.getWorkbook(new File(FileUtils.getTempDir() , "transferuri.xls")).getSheet(0);
		assertEquals(String.valueOf(number) , sheet.getCell(0 , sheet.findCell(String.valueOf(number)).getRow()).getContents());
		assertEquals(from.name , sheet.getCell(1 , sheet.findCell(String.valueOf(number)).getRow()).getContents());
	}

	@Test
	public void aConsumptionNoteIsSavedThenLoadedAndChanged() throws Exception
	{
		AddressExtraDetails store = store(unique("Bucatarie"));
		int stock = stock(unique("Ulei") , 10 , 6 , 9 , store);
		StocuriPanel screen = new StocuriPanel();
		screen.doStuff();
		AddBonConsumPanel note = StocuriPanel.getBonConsumPanel(screen);
		note.refresh();
		note.magazie.setSelectedItem(store);
		List<String> messages = DialogAnswers.run(() -> button(note , Labels.salveaza).doClick() , "ok");
		assertEquals("[Bonul nu are produse]" , messages.toString());
		new OpenEntryListener(screen).onAfterEdit(null , logic.getStock(stock) , 0);
		StockTransferItem line = new StockTransferItem();
		line.stockId = stock;
		line.quantity = 2;
		line.bonus = -1;
		note.loadItems(new Vector<Object>(java.util.Collections.singletonList(line)));
		note.observatii.setText("pranz");
		button(note , Labels.salveaza).doClick();
		assertEquals(7 , logic.getQuantity(stock , store.id) , 0.001);
		ConsumptionDoc doc = null;
		for (Object saved : logic.getConsumptions())
		{
			if (((ConsumptionDoc) saved).magazineId == store.id)
			{
				doc = (ConsumptionDoc) saved;
			}
		}
		assertEquals(12 , doc.total , 0.001);
		new EditConsumptionListener(screen).onSelect(doc);
		assertEquals("pranz" , note.observatii.getText());
		((StockTransferItem) note.itemsTm.data.get(0)).quantity = 3;
		button(note , Labels.salveaza).doClick();
		assertEquals(6 , logic.getQuantity(stock , store.id) , 0.001);
	}

	@Test
	public void simpleStocksGetEveryLocationEditedAndImported() throws Exception
	{
		AddressExtraDetails store = store(unique("Depozit"));
		int stock = stock(unique("Orez") , 4 , 2 , 1 , store);
		SimpleStocksPanel panel = new SimpleStocksPanel();
		panel.doStuff();
		assertEquals(0 , value("select quantity from simple_stocks where id_stock = ? and id_location = ?" , stock , store.id) , 0.001);
		StockEntry2 entry = null;
		for (Object item : StockAvailabilityService.getInstance().loadStocks(-1 , -1))
		{
			if (((StockEntry2) item).stockId == stock && ((StockEntry2) item).locationId == store.id)
			{
				entry = (StockEntry2) item;
			}
		}
		new SimpleStocksAddListener(panel).onAfterEdit(entry , entry.name , stock);
		List<JTextField> fields = new ArrayList<JTextField>();
		StockFixtures.textFields(SimpleStocksPanel.getAddPanel(panel) , fields);
		fields.get(0).setText("12");
		button(SimpleStocksPanel.getAddPanel(panel) , Labels.salveaza).doClick();
		assertEquals(12 , value("select quantity from simple_stocks where id_stock = ? and id_location = ?" , stock , store.id) , 0.001);

		File file = File.createTempFile("stocuri" , ".xml");
		Files.write(file.toPath() , ("<stocuri><stock id=\"" + stock + "\" idMagazie=\"" + store.id + "\" faptic=\"5.5\" nume=\"x\"/>"
				+ "<stock id=\"" + stock + "\" idMagazie=\"" + (store.id + 100000) + "\" faptic=\"9\" nume=\"x\"/></stocuri>").getBytes("UTF-8"));
		assertTrue(StockAvailabilityService.getInstance().importStocks(file.getPath() , store.id , "faptic"));
		assertEquals(5.5 , value("select quantity from simple_stocks where id_stock = ? and id_location = ?" , stock , store.id) , 0.001);
		assertEquals(-1 , value("select quantity from simple_stocks where id_stock = ? and id_location = ?" , stock , store.id + 100000) , 0.001);
		assertFalse(StockAvailabilityService.getInstance().importStocks(file.getPath() , store.id , "nume"));
	}
}
