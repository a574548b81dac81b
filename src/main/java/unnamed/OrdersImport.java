/*
 * The import of online orders (module livrariordersimport): every livrariImportSeconds seconds
 * (setting, default 60) the order list (OrderList JSON) is read from the online order service at
 * the setting livrariImportUrl, and each order not imported yet becomes a delivery order: its
 * client found by phone or created, its items matched to the products by code (else by name), its
 * address, remarks, payment and delivery time kept.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.modules.livrariordersimport.Item;
import ro.ixsanix.restaurant.modules.livrariordersimport.Order;
import ro.ixsanix.restaurant.modules.livrariordersimport.OrderList;
import ro.ixsanix.restaurant.modules.livrariordersimport.OrderPayment;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class OrdersImport
{
	private static final Gson GSON = JsonBeanAdapterFactory.createGson();
	private static Thread thread;

	private OrdersImport()
	{
	}

	/** Starts the import, once. */
	public static synchronized void initialize()
	{
		if (thread != null)
		{
			return;
		}
		thread = PeriodicTask.start("OrdersImport" , "livrariImportSeconds" , OrdersImport::importOrders);
	}

	/** Reads the service's orders and stores the new ones; how many were stored (-1 when the service could not be read). */
	public static synchronized int importOrders()
	{
		String url = Settings.getInstance().get("livrariImportUrl" , "");
		if (!Validators.correctString(url))
		{
			return 0;
		}
		OrderList list;
		try
		{
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(10000);
			try (Reader in = new InputStreamReader(connection.getInputStream() , StandardCharsets.UTF_8))
			{
				list = GSON.fromJson(in , OrderList.class);
			}
		}
		catch (IOException | RuntimeException e)
		{
			Logger.logException(OrdersImport.class.getName() , e);
			return -1;
		}
		int stored = 0;
		for (Order order : list == null || list.getOrders() == null ? new Vector<Order>() : list.getOrders())
		{
			if (store(order))
			{
				stored++;
			}
		}
		return stored;
	}

	/** Stores the order as a delivery order unless it was imported before; true when stored. */
	static boolean store(Order order)
	{
		RestLogic logic = RestLogic.getInstance();
		String key = Validators.correctString(order.getOrderUUID()) ? order.getOrderUUID() : String.valueOf(order.getId());
		if (logic.findDeliveryOrder(key) != null)
		{
			return false;
		}
		Vector<SaleLine> lines = new Vector<SaleLine>();
		for (Item item : order.getItems() == null ? new Vector<Item>() : order.getItems())
		{
			Product product = findProduct(item);
			SaleLine line = new SaleLine();
			line.productId = product == null ? 0 : product.getId();
			line.product = product == null ? item.getName() : product.getName();
			line.quantity = item.getQuantity();
			line.price = item.getPrice() != null ? item.getPrice() : product == null ? 0 : product.getPrice();
			lines.add(line);
		}
		payment(order);
		StringBuilder details = new StringBuilder(order.getSource() == null ? "Online" : order.getSource());
		for (String part : new String[] { order.getRemarks() , order.getTipPlataRequestedByPaymentDetails() == null ? order.getTipPlataRequestedByPaymentDetailsERROR()
				: "Plata " + order.getTipPlataRequestedByPaymentDetails().name().toLowerCase() })
		{
			if (Validators.correctString(part))
			{
				details.append(", ").append(part);
			}
		}
		double paid = 0;
		for (OrderPayment payment : order.getPayments() == null ? new Vector<OrderPayment>() : order.getPayments())
		{
			paid += payment.getValue();
		}
		if (paid > 0)
		{
			details.append(", achitat ").append(ColumnWidths.formatAmount(paid));
		}
		Client client = client(order);
		ro.ixsanix.utils.Order stored = logic.createDeliveryOrder(LivrariMainPanel.deliveryTableId() , null , client == null ? 0 : client.getId() , order.getClient_address() ,
				details.toString() , key , deliveryTime(order) , lines);
		if (stored != null && LivrariMainPanel.autoMarcaj)
		{
			logic.sendOrder(stored , logic.getProductGroup(stored.getTable()));
		}
		return stored != null;
	}

	private static Product findProduct(Item item)
	{
		try
		{
			Product product = ComparatorUtil.getInstance().findProductByCode(Integer.parseInt(item.getProduct_code().trim()));
			if (product != null)
			{
				return product;
			}
		}
		catch (NumberFormatException | NullPointerException e)
		{
			// no numeric code: the product is looked for by name
		}
		return item.getName() == null ? null : ComparatorUtil.getInstance().findProductByName(item.getName());
	}

	/** How the payment details ask the order to be paid (or why they cannot be read). */
	static void payment(Order order)
	{
		String text = order.getPayment_details() == null ? "" : order.getPayment_details().toLowerCase();
		if (text.contains("card"))
		{
			order.setTipPlataRequestedByPaymentDetails(TipPlata.CARD);
		}
		else if (text.contains("cash") || text.contains("numerar"))
		{
			order.setTipPlataRequestedByPaymentDetails(TipPlata.NUMERAR);
		}
		else if (text.length() > 0)
		{
			order.setTipPlataRequestedByPaymentDetailsERROR("Plata necunoscuta: " + order.getPayment_details());
		}
	}

	/** The client of the order's phone, else a new client from the order's name, phone, email and address (null when it could not be stored). */
	private static Client client(Order order)
	{
		Vector<Client> found = LivrariMainPanel.findClientsByPhone(order.getClient_phone());
		if (!found.isEmpty())
		{
			return found.get(0);
		}
		String name = Validators.correctString(order.getClient_first_name()) ? order.getClient_first_name().trim() : "Client online";
		try
		{
			int id = GroupManager.getClientDao().createClient(name , "" , null , 0 , order.getClient_address() , 0 , 0 , 0 , "" , null , order.getClient_phone() ,
					order.getClient_email() , null , null , null , null , null , null , null , "Comanda online");
			return GroupManager.getInstance().getClient(id);
		}
		catch (IOException e)
		{
			Logger.logException(OrdersImport.class.getName() , e);
			return null;
		}
	}

	/** When the order must arrive: its delivery date (yyyy-MM-dd) at the end of its interval (HH:mm-HH:mm); null when not given. */
	static Timestamp deliveryTime(Order order)
	{
		if (!Validators.correctString(order.getDeliveryDate()))
		{
			return null;
		}
		String time = "23:59";
		Matcher matcher = Pattern.compile("\\d{1,2}:\\d{2}").matcher(order.getDeliveryInterval() == null ? "" : order.getDeliveryInterval());
		while (matcher.find())
		{
			time = matcher.group();
		}
		try
		{
			return new Timestamp(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(order.getDeliveryDate().trim().substring(0 , 10) + " " + time).getTime());
		}
		catch (ParseException | IndexOutOfBoundsException e)
		{
			return null;
		}
	}
}
