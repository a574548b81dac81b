package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPopupMenu;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import jxl.Sheet;
import jxl.Workbook;
import productsync.ProductSyncServer;
import ro.ixsanix.restaurant.gui.admin.prices.PricesReport;
import ro.prinezo.utils.noarch.FileUtils;

/** The prices report: price edits, costs, print marks, labels and lists, Excel, barcodes, deleting, sync. */
public class PricesReportTest
{
	private static AddressExtraDetails store;

	@BeforeClass
	public static void start() throws Exception
	{
		StockFixtures.start();
		store = StockFixtures.store(StockFixtures.unique("magazie preturi"));
	}

	/** The report showing the rows the search finds (Enter in the search field). */
	private static PricesReport report(String search)
	{
		PricesReport report = new PricesReport();
		report.doStuff();
		PricesReport.getSearchField(report).setText(search);
		new PricesEnterKeyListener(report).keyReleased(new KeyEvent(PricesReport.getSearchField(report) , KeyEvent.KEY_RELEASED , 0 , 0 , KeyEvent.VK_ENTER , '\n'));
		return report;
	}

	private static int index(PricesReport report , int productId)
	{
		Vector rows = PricesReport.getRows(report);
		for (int i = 0; i < rows.size(); i++)
		{
			if (((ProductRow) rows.get(i)).productId == productId)
			{
				return i;
			}
		}
		return -1;
	}

	private static boolean marked(int productId) throws Exception
	{
		return StockFixtures.value("select count(*) from label_marks where id_product = ?" , productId) == 1;
	}

	private static int printJobs()
	{
		String[] jobs = new File(FileUtils.getTempDir() , "printer").list();
		return jobs == null ? 0 : jobs.length;
	}

	@Test
	public void pricesTypedAreStoredAndMarkTheirRowsWhichTheSelectionButtonsChange() throws Exception
	{
		String name = StockFixtures.unique("pret");
		int recipe = RecipeEditorTest.recipe(name + " limonada" , RecipeEditorTest.category("c" + name) , 10);
		int water = StockFixtures.product(name + " apa" , StockFixtures.stock(name + " apa" , 5 , 2 , 10 , store));
		PricesReport report = report(name);
		assertEquals(2 , PricesReport.getRows(report).size());
		ObjectTableModel model = PricesReport.getTableModel(report);

		model.setValueAt(12.0 , index(report , recipe) , 1);
		model.setValueAt(6.0 , index(report , water) , 1);
		assertEquals(12 , StockFixtures.value("select price from products where id = ?" , recipe) , 0.001);
		assertEquals(6 , StockFixtures.value("select s.price from stocks s join products p on p.id_stock = s.id where p.id = ?" , water) , 0.001);
		assertEquals(6 , StockFixtures.value("select price from products where id = ?" , water) , 0.001);
		assertEquals(1 , StockFixtures.value("select count(*) from stock_prices s join products p on p.id_stock = s.id_stock where p.id = ?" , water) , 0);
		assertTrue(marked(recipe) && marked(water));
		model.setValueAt(false , index(report , recipe) , 4);
		assertFalse(marked(recipe));

		DialogAnswers.run(() -> new DeselectAllListener(report , report).actionPerformed(null) , "yes");
		assertFalse(marked(water));
		DialogAnswers.run(() -> new SelectAllForPrintListener(report , report).actionPerformed(null) , "no");
		assertFalse(marked(water));
		DialogAnswers.run(() -> new SelectAllForPrintListener(report , report).actionPerformed(null) , "yes");
		assertTrue(marked(recipe) && marked(water) && ((ProductRow) PricesReport.getRows(report).get(0)).selected);
		ComparatorUtil.getInstance().setPrinted(false , -1);
	}

	@Test
	public void costsAreRecalculatedFromTheRecipesAndStored() throws Exception
	{
		String name = StockFixtures.unique("cost");
		int flour = RecipeEditorTest.stock(name + " faina" , 2);
		int bread = RecipeEditorTest.recipe(name + " paine" , RecipeEditorTest.category("c" + name) , 30 , flour , 3.0);
		PricesReport report = report(name);
		ProductRow row = (ProductRow) PricesReport.getRows(report).get(index(report , bread));
		assertEquals(0 , row.lastCost , 0.001);
		new CostRecalculateListener(report , report).actionPerformed(null);
		assertEquals(6 , row.lastCost , 0.001);
		assertEquals(ComparatorUtil.markup(30 , 6 , row.tax) , row.markup , 0.001);
		assertEquals(6 , StockFixtures.value("select cost from products where id = ?" , bread) , 0.001);
		assertEquals(6 , ((ProductRow) PricesReport.getRows(report(name)).get(0)).lastCost , 0.001);
	}

	@Test
	public void shelfLabelsGoOneByOneToTheLabelPrinterAndTheListOnPlainPaper() throws Exception
	{
		String name = StockFixtures.unique("eticheta");
		int juice = StockFixtures.product(name + " suc" , StockFixtures.stock(name + " suc" , 8 , 3 , 5 , store));
		ComparatorUtil.getInstance().setPrinted(false , -1);
		ComparatorUtil.getInstance().setPrinted(true , juice);
		PricesReport report = report("");
		int before = printJobs();
		DialogAnswers.run(() -> new PrintLabelListener(report , report).actionPerformed(null) , "x");
		assertEquals(before , printJobs());

		DialogAnswers.run(() -> new PrintLabelListener(report , report).actionPerformed(null) , "2");
		DialogRobot.waitFor(() -> printJobs() == before + 2);
		assertTrue(StockFixtures.printed().startsWith(name + " suc\nPret: 1.00\n"));

		DialogAnswers.run(() -> new PrintPlainPaperListener(report , report).actionPerformed(null) , "1");
		assertTrue(StockFixtures.printed().startsWith("Selectate\n\n" + name + " suc"));
		ComparatorUtil.getInstance().setPrinted(false , -1);
	}

	@Test
	public void theReportGoesToExcelAndToAPrintableTable() throws Exception
	{
		String name = StockFixtures.unique("excel");
		int recipe = RecipeEditorTest.recipe(name , RecipeEditorTest.category("c" + name) , 11.9);
		RecipeEditorTest.insert("update products set barcode = ?, cost = 5 where id = ? returning id" , "59" + recipe , recipe);
		PricesReport report = report(name);
		DialogRobot.find(report , JCheckBox.class , null).setSelected(true);
		File[] file = new File[1];
		DialogAnswers.run(() -> file[0] = report.exportExcel() , "ok");
		Sheet sheet = Workbook.getWorkbook(file[0]).getSheet(0);
		assertEquals("CodBare" , sheet.getCell(0 , 2).getContents());
		assertEquals("Ultimul pret acz" , sheet.getCell(6 , 2).getContents());
		assertEquals(Arrays.asList("59" + recipe , name , "11.9") , Arrays.asList(sheet.getCell(0 , 3).getContents() , sheet.getCell(1 , 3).getContents() ,
				sheet.getCell(2 , 3).getContents()));

		String text = ReportManager.getInstance().buildReportText(PricesReport.getVisibleRows(report) , new PricesTableModel(report));
		assertTrue(text.contains("Cautare: " + name) && text.contains("Ultimul pret acz") && text.contains("5.00") && text.contains("Produse"));
		String list = ReportManager.getInstance().buildReportText(PricesReport.getPriceRows(report) , new ProductListTableModel(report));
		assertTrue(list.contains(name) && list.matches("(?s).*\\nProduse +" + PricesReport.getPriceRows(report).size() + "\\n.*"));
	}

	@Test
	public void aScannedBarcodeMarksItsProduct() throws Exception
	{
		String name = StockFixtures.unique("cod");
		int recipe = RecipeEditorTest.recipe(name , RecipeEditorTest.category("c" + name) , 4);
		RecipeEditorTest.insert("update products set barcode = ? where id = ? returning id" , "64" + recipe , recipe);
		PricesReport report = report(name);
		List<String> messages = DialogAnswers.run(() -> new BarcodeLookupListener(report , report).actionPerformed(null) , "nu exista" , "ok");
		assertEquals("[" + Labels.codBare + ", " + Labels.codIncorect + "]" , messages.toString());
		DialogAnswers.run(() -> new BarcodeLookupListener(report , report).actionPerformed(null) , "64" + recipe);
		assertTrue(marked(recipe) && ((ProductRow) PricesReport.getRows(report).get(0)).selected);
		ComparatorUtil.getInstance().setPrinted(false , recipe);
	}

	@Test
	public void aStockProductsPriceIsEditedInItsPopupAndTheProductDeletedUnlessARecipeUsesIt() throws Exception
	{
		String name = StockFixtures.unique("sters");
		int used = StockFixtures.product(name + " folosit" , StockFixtures.stock(name + " folosit" , 5 , 2 , 0 , store));
		int free = StockFixtures.product(name + " liber" , StockFixtures.stock(name + " liber" , 5 , 2 , 0 , store));
		int recipe = RecipeEditorTest.recipe(name + " reteta" , RecipeEditorTest.category("c" + name) , 9);
		RecipeEditorTest.insert("insert into recipe_lines (id_product, id_ingredient) values (?, ?) returning id" , recipe , used);
		PricesReport report = report(name);
		PricesTableMouseListener popup = new PricesTableMouseListener(report , report);
		ProductRow row = (ProductRow) PricesReport.getRows(report).get(index(report , free));

		List<String> messages = DialogAnswers.run(() -> new ProductEditMenuListener(popup , row , index(report , free) , new JPopupMenu()).actionPerformed(null) ,
				"abc" , "ok");
		assertEquals("Pret incorect" , messages.get(1));
		DialogAnswers.run(() -> new ProductEditMenuListener(popup , row , index(report , free) , new JPopupMenu()).actionPerformed(null) , "7.5");
		assertEquals(7.5 , StockFixtures.value("select s.price from stocks s join products p on p.id_stock = s.id where p.id = ?" , free) , 0.001);
		assertTrue(row.selected && marked(free));

		ProductRow usedRow = (ProductRow) PricesReport.getRows(report).get(index(report , used));
		messages = DialogAnswers.run(() -> new ProductDeleteMenuListener(popup , usedRow , new JPopupMenu()).actionPerformed(null) , "yes" , "ok");
		assertTrue(messages.get(1).startsWith("Produsul este folosit in retete:"));
		DialogAnswers.run(() -> new ProductDeleteMenuListener(popup , row , new JPopupMenu()).actionPerformed(null) , "yes");
		assertEquals(0 , StockFixtures.value("select count(*) from products where id = ?" , free) , 0);
		assertEquals(-1 , index(report , free));
		assertEquals(2 , PricesReport.getRows(report).size());
	}

	@Test
	public void theMarkedProductsAreSentToTheOutsideSystemAndThoseSentUnmarked() throws Exception
	{
		String name = StockFixtures.unique("sync");
		int category = RecipeEditorTest.category("c" + name);
		int good = RecipeEditorTest.recipe(name + " bun" , category , 5);
		int refused = RecipeEditorTest.recipe(name + " refuzat" , category , -1);
		PricesReport report = report(name);
		ComparatorUtil.getInstance().setPrinted(true , good);
		ComparatorUtil.getInstance().setPrinted(true , refused);
		report.reload();
		Settings.getInstance().put("productSyncUrl" , "");
		List<String> messages = DialogAnswers.run(() -> new ProductSyncActionListener(report , report , report).actionPerformed(null) , "yes" , "ok");
		assertEquals("Sincronizarea nu este configurata (setarea productSyncUrl)" , messages.get(1));

		File data = File.createTempFile("produse" , ".json");
		data.delete();
		int port;
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		HttpServer server = ProductSyncServer.start(port , data);
		try
		{
			Settings.getInstance().put("productSyncUrl" , "http://localhost:" + port + "/products");
			messages = DialogAnswers.run(() -> new ProductSyncActionListener(report , report , report).actionPerformed(null) , "yes" , "yes" , "no" , "yes" ,
					"ok");
			assertEquals("[Produsul " + name + " refuzat nu are pret. Il trimitem?, 1 produse nu au fost sincronizate. Deschidem lista erorilor?]" ,
					messages.subList(1 , 3).toString());
			assertEquals("Sincronizare finalizata." , messages.get(4));
			String sent = new String(Files.readAllBytes(data.toPath()) , "UTF-8");
			assertTrue(sent.contains("\"name\":\"" + name + " bun\",\"price\":5.0,\"vat\":"));
			assertFalse(sent.contains("refuzat"));
			assertFalse(marked(good));
			assertTrue(marked(refused));
		}
		finally
		{
			server.stop(0);
			Settings.getInstance().put("productSyncUrl" , "");
			ComparatorUtil.getInstance().setPrinted(false , refused);
		}
	}

	@Test
	public void pricesAndMarkupsSortAndMarkupsFollowPriceVatAndCost()
	{
		ProductRow a = new ProductRow();
		ProductRow b = new ProductRow();
		a.name = "a";
		b.name = "b";
		a.price = 1.2;
		b.price = 1.9;
		assertTrue(new PriceComparator().compare(a , b) < 0);
		assertEquals(100 , ComparatorUtil.markup(11.9 , 5 , 19) , 0.0001);
		a.markup = ComparatorUtil.markup(0 , 0 , 19);
		b.markup = ComparatorUtil.markup(5 , 0 , 19);
		assertTrue(Double.isNaN(a.markup) && Double.isInfinite(b.markup));
		ProductRow c = new ProductRow();
		c.markup = 10.4;
		ProductRow d = new ProductRow();
		d.markup = 10.9;
		Vector rows = new Vector(Arrays.asList(b , d , c , a));
		java.util.Collections.sort(rows , new CostComparator());
		assertEquals(Arrays.asList(a , c , d , b) , rows);
	}
}
