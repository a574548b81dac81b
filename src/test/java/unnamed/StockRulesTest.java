package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static unnamed.StockFixtures.product;
import static unnamed.StockFixtures.row;
import static unnamed.StockFixtures.stock;
import static unnamed.StockFixtures.store;
import static unnamed.StockFixtures.unique;
import static unnamed.StockFixtures.value;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.StockTransferItem;

/** The rules the stock jobs rest on: movement costs, the kinds and totals of the stock view, refusals, numbering. */
public class StockRulesTest
{
	private static StockLogic logic;

	@BeforeClass
	public static void start() throws Exception
	{
		StockFixtures.start();
		logic = StockLogic.getInstance();
	}

	private static Vector<Object> line(int stock , double quantity , double bonus , double price , double cost)
	{
		StockTransferItem item = new StockTransferItem();
		item.stockId = stock;
		item.quantity = quantity;
		item.bonus = bonus;
		item.price = price;
		item.cost = cost;
		return new Vector<Object>(Collections.singletonList(item));
	}

	@Test
	public void aTransferMovesAtTheStockCostUnlessThePurchasePriceIsFixed() throws Exception
	{
		AddressExtraDetails from = store(unique("Magazie"));
		AddressExtraDetails to = store(unique("Bar"));
		int stock = stock(unique("Suc") , 10 , 4 , 50 , from);
		int atCost = logic.addTransfer(from.id , to.id , DateUtils.now() , line(stock , 5 , 0 , 10 , 0) , "" , 0 , 1 , false , 1 , null);
		assertEquals(4 , value("select cost from transfer_items where id_transfer = ?" , atCost) , 0.001);
		assertEquals(20 , value("select total from transfers where id = ?" , atCost) , 0.001);
		assertEquals(-5 , value("select quantity from stock_entries where id_order = ? and type = 7 and id_store = ?" , atCost , from.id) , 0.001);
		int fixed = logic.addTransfer(from.id , to.id , DateUtils.now() , line(stock , 5 , 1 , 3 , 3) , "" , 0 , 1 , true , 2 , null);
		assertEquals(3 , value("select price from stock_entries where id_order = ? and type = 7 and id_store = ?" , fixed , to.id) , 0.001);
		assertEquals(18 , value("select total from transfers where id = ?" , fixed) , 0.001);
		assertEquals(39 , logic.getQuantity(stock , from.id) , 0.001);
		assertEquals(11 , logic.getQuantity(stock , to.id) , 0.001);
	}

	@Test
	public void aTransferWithoutLinesIsRefused() throws Exception
	{
		AddressExtraDetails from = store(unique("Magazie"));
		AddressExtraDetails to = store(unique("Bar"));
		int[] id = new int[1];
		List<String> messages = DialogAnswers.run(() -> id[0] = logic.addTransfer(from.id , to.id , DateUtils.now() , new Vector() , "" , 0 , 1 , false ,
				1 , null) , "ok");
		assertEquals("[Transferul nu are produse]" , messages.toString());
		assertEquals(-1 , id[0]);
		assertEquals(0 , value("select count(*) from transfers where id_source = ?" , from.id) , 0.001);
	}

	@Test
	public void theViewsSeparateIngredientsFromFinishedProductsAndAllStoresLeaveOutTransfers() throws Exception
	{
		AddressExtraDetails from = store(unique("Magazie"));
		AddressExtraDetails to = store(unique("Bar"));
		int ingredient = stock(unique("Drojdie") , 2 , 1 , 10 , from);
		int finished = stock(unique("Bere") , 9 , 5 , 10 , from);
		product(unique("Bere") , finished);
		Timestamp since = new Timestamp(System.currentTimeMillis() - 3600000L * 24);
		assertNull(row(logic.getStockRows(from.id , finished , 1 , since) , finished));
		assertEquals(1 , logic.getStockRows(from.id , finished , 2 , since).size());
		assertEquals(1 , logic.getStockRows(from.id , ingredient , 1 , since).size());
		logic.addTransfer(from.id , to.id , DateUtils.now() , line(ingredient , 4 , 0 , 2 , 0) , "" , 0 , 1 , false , 3 , null);
		StockRow inFrom = row(logic.getStockRows(from.id , ingredient , 0 , since) , ingredient);
		assertEquals(4 , inFrom.issuedQuantity , 0.001);
		assertEquals(6 , inFrom.closingQuantity , 0.001);
		StockRow inAll = row(logic.getStockRows(-1 , ingredient , 0 , since) , ingredient);
		assertEquals(0 , inAll.issuedQuantity , 0.001);
		assertEquals(10 , inAll.closingQuantity , 0.001);
		assertEquals(10 , inAll.receivedQuantity , 0.001);
	}

	@Test
	public void aStockOnATransferIsNotDeleted() throws Exception
	{
		AddressExtraDetails from = store(unique("Magazie"));
		AddressExtraDetails to = store(unique("Bar"));
		int stock = stock(unique("Malai") , 2 , 1 , 10 , from);
		logic.addTransfer(from.id , to.id , DateUtils.now() , line(stock , 1 , 0 , 2 , 0) , "" , 0 , 1 , false , 4 , null);
		boolean[] deleted = new boolean[1];
		List<String> messages = DialogAnswers.run(() -> deleted[0] = logic.deleteStock(stock , null) , "ok");
		assertFalse(deleted[0]);
		assertEquals("[Stocul apare in transferuri sau bonuri de consum]" , messages.toString());
	}

	@Test
	public void eachRegisterCountsItsOwnNumbers()
	{
		String key = unique("registru");
		assertEquals(1 , RegistryService.getInstance().nextNumber(key , "Test"));
		assertEquals(2 , RegistryService.getInstance().nextNumber(key , "Test"));
		assertEquals(1 , RegistryService.getInstance().nextNumber(key + "b" , "Test"));
	}

	@Test
	public void linesAndEntriesComputeTheirValues()
	{
		StockTransferItem item = (StockTransferItem) line(1 , 4 , -1 , 2.5 , 2).get(0);
		assertEquals(10 , item.getSubtotal() , 0.001);
		assertEquals(8 , item.getTotal() , 0.001);
		item.bonus = 1;
		assertEquals(10 , item.getTotal() , 0.001);
		StockEntry entry = new StockEntry();
		entry.quantity = 5;
		entry.stockQuantity = 3;
		entry.calculate();
		assertEquals(-5 , entry.movement , 0.001);
		assertEquals(-2 , entry.remaining , 0.001);
		assertEquals(2 , StockLogic.lookupTypeId("Retur"));
		assertEquals(0 , StockLogic.lookupTypeId("necunoscut"));
	}
}
