package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.FrontOfficeTest.product;
import static unnamed.FrontOfficeTest.table;
import static unnamed.StockFixtures.unique;
import static unnamed.StockFixtures.value;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;

/** The rules of orders: discounts, grouped lines, lines sent to the kitchen, tables, payments. */
public class SalesRulesTest
{
	static RestLogic logic;

	@BeforeClass
	public static void start() throws Exception
	{
		FrontOfficeTest.start();
		logic = RestLogic.getInstance();
	}

	static Order order(Product product , int lines) throws Exception
	{
		Order order = logic.createOrder(table() , null);
		for (int i = 0; i < lines; i++)
		{
			logic.addSale(order , product , 3 , product.getPrice() , "");
		}
		return order;
	}

	@Test
	public void thePromotionTakesItsPercentOffEachLineRounded() throws Exception
	{
		Order order = order(product(9.99) , 1);
		logic.assignPromotion(order , FrontOfficeTest.promotion(unique("P") , 15));
		assertEquals(25.47 , value("select total from orders where id = ?" , order.getId()) , 0.001);
		assertEquals(4.50 , logic.computeDiscount(order , -1) , 0.001);
	}

	@Test
	public void equalLinesAreListedTogetherWithTheirIds() throws Exception
	{
		Order order = order(product(2) , 2);
		Vector lines = logic.findOrderLinesById(order.getId() , true , -1 , new IdentityFinder());
		assertEquals(1 , lines.size());
		assertEquals(6 , ((SaleLine) lines.get(0)).quantity , 0);
		assertEquals(2 , ((SaleLine) lines.get(0)).selectedIds.size());
		Vector sales = logic.listSales(order.getId() , false , -1 , new IdentityFinder());
		assertEquals(3 , ((SaleLine) sales.get(1)).price , 0);
		Hashtable criteria = new Hashtable();
		criteria.put("id_order_key" , order.getId());
		assertEquals(1 , logic.getOrderItems(criteria , true , 1).size());
	}

	@Test
	public void linesSentToTheKitchenAreNotDeleted() throws Exception
	{
		Product product = product(5);
		Order order = order(product , 1);
		logic.sendOrder(order , null);
		logic.addSale(order , product , 1 , 5 , "");
		Vector lines = logic.findOrderLinesById(order.getId() , false , -1 , new IdentityFinder());
		assertFalse(logic.deleteSales(order , ((SaleLine) lines.get(0)).selectedIds));
		assertTrue(logic.deleteSales(order , ((SaleLine) lines.get(1)).selectedIds));
		assertEquals(15 , value("select total from orders where id = ?" , order.getId()) , 0);
	}

	@Test
	public void aTableGoesOnlyInARoom() throws Exception
	{
		ProductGroup table = table();
		assertFalse(logic.addLocation(unique("Masa") , 4 , false , "" , table.recordId));
		assertFalse(logic.addLocation(table.zone , 1 , table.zone));
	}

	@Test
	public void paymentsAddUpAndAnEmptyOrderIsNotClosed() throws Exception
	{
		Order order = order(product(4) , 1);
		assertEquals(10 , logic.addPayment(order , 10 , "Numerar") , 0);
		assertEquals(15 , logic.addPayment(order , 5 , "Tichete") , 0);
		assertEquals(0 , logic.closeOrder(order , null));
		assertEquals(3 , value("select status from orders where id = ?" , order.getId()) , 0);
		assertEquals(-1 , logic.closeOrder(logic.createOrder(table() , null) , null));
	}
}
