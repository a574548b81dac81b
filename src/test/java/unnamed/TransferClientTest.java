package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.FrontOfficeTest.click;
import static unnamed.FrontOfficeTest.logic;
import static unnamed.FrontOfficeTest.open;
import static unnamed.FrontOfficeTest.product;
import static unnamed.FrontOfficeTest.table;
import static unnamed.StockFixtures.unique;

import java.util.Arrays;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.nomenclatura.Product;

/** Moving sales between two clients' open orders (Transfer client), and the value order of the comparators. */
public class TransferClientTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		FrontOfficeTest.start();
	}

	private static int client(String name) throws Exception
	{
		return GroupManager.getClientDao().createClient(name, "Ion", "", 0, "", 0, 0, 0, "", "", "", "", "", "", "", "", null, null, null, "");
	}

	@Test
	public void theLinesOfOneClientsOrderMoveToTheOtherClientsOrder() throws Exception
	{
		Product product = product(5);
		TableActionsPanel panel = open(table(), product, product);
		TableActionsPanel other = open(table(), product(2));
		String name = unique("Popescu");
		logic.assignClient(panel.order, client(unique("Ionescu")), "");
		logic.assignClient(other.order, client(name), "");
		TransferSalesDialog[] shown = new TransferSalesDialog[1];
		Vector seen = new Vector();
		try (DialogRobot robot = new DialogRobot(d -> {
			if (d instanceof TransferSalesDialog)
			{
				shown[0] = (TransferSalesDialog) d;
				click(d, "Desfasurat");
				seen.add(shown[0].leftTable.getModel().getClass().getSimpleName());
				seen.add(String.valueOf(shown[0].leftTable.getValueAt(0, 0)).contains(product.getName()));
				seen.add(shown[0].leftTable.getValueAt(0, 3));
				click(d, ">>");
				seen.add(shown[0].leftTable.getRowCount());
				seen.add(shown[0].rightTable.getRowCount());
				click(d, "OK");
			}
			else
			{
				click(d, name);
			}
		}))
		{
			click(panel, "Transfer client");
		}
		assertTrue(shown[0] != null && !shown[0].isShowing());
		assertEquals(Arrays.asList("OrderSalesTableModel", true, "lei", 0, 3), seen);
		assertEquals(0, logic.findOrderLinesById(panel.order.getId(), false, -1, new IdentityFinder()).size());
		assertEquals(12, logic.getOrderTotal(logic.getOrder(other.order.getId()), -1), 0.001);
	}

	@Test
	public void theComparatorsOrderValuesUpThenDownThenUpAgain()
	{
		Vector values = new Vector(Arrays.asList("beta", 10, null, "Alfa", 2.5, "alfa"));
		values.sort(new PrimaryComparator());
		assertEquals(Arrays.asList(null, 2.5, 10, "Alfa", "alfa", "beta"), values);
		values.sort(new SecondaryComparator());
		assertEquals(Arrays.asList("beta", "alfa", "Alfa", 10, 2.5, null), values);
		values.sort(new TertiaryComparator());
		assertEquals(Arrays.asList(null, 2.5, 10, "Alfa", "alfa", "beta"), values);
		values.sort(new ObjectComparator());
		assertEquals(Arrays.asList(null, 2.5, 10, "Alfa", "alfa", "beta"), values);
	}
}
