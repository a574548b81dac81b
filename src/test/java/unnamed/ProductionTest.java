package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.StockFixtures.button;
import static unnamed.StockFixtures.stock;
import static unnamed.StockFixtures.store;
import static unnamed.StockFixtures.unique;
import static unnamed.StockFixtures.value;

import java.lang.reflect.Field;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.AddProductiePanel;
import ro.ixsanix.restaurant.gui.ProductiePanel;
import ro.ixsanix.restaurant.gui.RaportProductiePanel;
import ro.ixsanix.restaurant.gui.achizitii.AchizitiiNecesarReport;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.StockTransferItem;
import ro.ixsanix.stocks.gui.StocuriPanel;

/** The production jobs: the production form, its consumption note, the report, the recipe product list, the purchase needs. */
public class ProductionTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		StockFixtures.start();
	}

	static Object field(Object owner , String name) throws Exception
	{
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/** A product sold at price by its recipe: half of the stock for one. */
	static Product recipeProduct(String name , double price , int stockId) throws Exception
	{
		int id = (int) value("insert into products (cod, name, price) values ((select coalesce(max(cod), 0) + 1 from products), ?, ?) returning id" , name , price);
		value("insert into recipe_lines (id_product, id_stock, quantity) values (?, ?, 0.5) returning id" , id , stockId);
		ComparatorUtil.getInstance().reload();
		RestLogic.getInstance().notifyListeners(2);
		return ComparatorUtil.getInstance().findProductByCode((int) value("select cod from products where id = ?" , id));
	}

	@Test
	public void aProductionIsRecordedReportedEditedAndTurnedIntoAConsumptionNote() throws Exception
	{
		AddressExtraDetails store = store(unique("Bucatarie"));
		int stockId = stock(unique("Aluat") , 4 , 2 , 10 , store);
		Product product = recipeProduct(unique("Clatite") , 10 , stockId);
		ProductiePanel screen = new ProductiePanel();
		screen.doStuff();
		AddProductiePanel form = ProductiePanel.getProductionPane(screen);
		AddProductiePanel.reloadWarehouses(form);
		AddProductiePanel.reloadProducts(form);
		AddProductiePanel.getMagazie(form).setSelectedItem(store);
		((JComboBox) field(form , "produse")).setSelectedItem(product);
		assertEquals("[Operatie esuata: Productia nu are produse]" , DialogAnswers.run(((JButton) field(form , "salveaza"))::doClick , "ok").toString());
		JTextField quantity = (JTextField) field(form , "cantitate");
		JButton add = (JButton) field(form , "adauga");
		quantity.setText("doi");
		List<String> messages = DialogAnswers.run(add::doClick , "ok");
		assertEquals("[Cantitatea trebuie sa fie un numar]" , messages.toString());
		quantity.setText("3");
		add.doClick();
		assertEquals(30 , form.totalGeneral , 0.001);

		// the consumption note (of the stocks screen, open) gets half a stock for each one made
		new StocuriPanel().doStuff();
		assertEquals("[Salvam data si ora pentru Bon Cosum]" , DialogAnswers.run(button(form , "Creare bon consum")::doClick , "no").toString());
		StockTransferItem item = (StockTransferItem) StockLogic.getInstance().bonConsumPanel.itemsTm.data.get(0);
		assertEquals(stockId , item.stockId);
		assertEquals(1.5 , item.quantity , 0.001);

		((JButton) field(form , "salveaza")).doClick();
		assertEquals(30 , value("select total from productie where id_store = ?" , store.id) , 0.001);
		assertEquals(3 , value("select l.quantity from productie_lines l join productie p on p.id = l.id_productie where p.id_store = ?" , store.id) , 0.001);
		assertEquals(0 , form.itemsTm.data.size());

		RaportProductiePanel report = (RaportProductiePanel) field(screen , "report");
		report.loadReport();
		ProductionRecord row = null;
		for (Object line : RaportProductiePanel.getRows(report))
		{
			if (((ProductionRecord) line).name.equals(product.getName()))
			{
				row = (ProductionRecord) line;
			}
		}
		assertEquals(10 , row.unitPrice , 0.001);
		assertEquals(30 , row.total , 0.001);

		// Modifica opens it in the form; Sterge deletes it
		report.action.handle(row);
		assertEquals(1 , form.itemsTm.data.size());
		DialogAnswers.run(((JButton) field(form , "sterge"))::doClick , "yes");
		assertEquals(-1 , value("select id from productie where id_store = ?" , store.id) , 0.001);
	}

	@Test
	public void theRecipeProductListMergesLinesOfOneRecipe() throws Exception
	{
		AddressExtraDetails store = store(unique("Bar"));
		Product product = recipeProduct(unique("Limonada") , 7.5 , stock(unique("Lamai") , 1 , 1 , 10 , store));
		ProductSalesPanel panel = new ProductSalesPanel();
		panel.produse.setSelectedItem(product);
		panel.cantitate.setText("0");
		assertEquals("[Cantitatea trebuie sa fie > 0]" , DialogAnswers.run(button(panel , Labels.adauga)::doClick , "ok").toString());
		panel.cantitate.setText("2");
		button(panel , Labels.adauga).doClick();
		panel.cantitate.setText("1");
		button(panel , Labels.adauga).doClick();
		assertEquals(1 , panel.itemsTm.data.size());
		assertEquals(22.5 , panel.totalGeneral , 0.001);
		button(panel , "Cleanup").doClick();
		assertEquals(0 , panel.itemsTm.data.size());
	}

	@Test
	public void thePurchaseNeedsListTheStocksWithNothingLeft() throws Exception
	{
		AddressExtraDetails store = store(unique("Depozit"));
		String empty = unique("Zahar");
		String full = unique("Sare");
		stock(empty , 3 , 2 , 0 , store);
		stock(full , 3 , 2 , 5 , store);
		AchizitiiNecesarReport report = new AchizitiiNecesarReport();
		report.doStuff();
		String names = "";
		for (Object row : ((ObjectTableModel) field(report , "tm")).data)
		{
			names += ((ProductItem) row).name + ";";
		}
		assertTrue(names.contains(empty + ";"));
		assertFalse(names.contains(full + ";"));
	}
}
