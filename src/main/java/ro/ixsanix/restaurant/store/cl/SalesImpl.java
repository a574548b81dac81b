/*
 * The orders of the tables in the database (tables orders, order_lines, ordine_servire): open an
 * order, read it and its lines, add, change, move and delete lines, store the order's values, its
 * totals and its closing, and the serving orders. The callers commit (RestLogic); the statements
 * are kept in fields, completeOrderStatement adds a serving order (parameter: its name).
 */
package ro.ixsanix.restaurant.store.cl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

import ro.ixsanix.utils.Order;
import unnamed.ColumnWidths;
import unnamed.DbConnection;
import unnamed.OrdineServire;
import unnamed.SaleLine;

public final class SalesImpl
{
	private static final String ORDER_COLUMNS = "id, id_table, id_agent, id_client, id_promotion, protocol, la_plata, status, details, opened, closed, total, adresa_livrare, external_id, delivery_time, printed";

	public final PreparedStatement completeOrderStatement;

	private final PreparedStatement openOrderStatement;
	private final PreparedStatement orderStatement;
	private final PreparedStatement insertOrderStatement;
	private final PreparedStatement updateOrderStatement;
	private final PreparedStatement totalsStatement;
	private final PreparedStatement closeStatement;
	private final PreparedStatement paidStatement;
	private final PreparedStatement linesStatement;
	private final PreparedStatement lineStatement;
	private final PreparedStatement insertLineStatement;
	private final PreparedStatement lineQuantityStatement;
	private final PreparedStatement lineOrderStatement;
	private final PreparedStatement deleteLineStatement;
	private final PreparedStatement sentStatement;
	private final PreparedStatement lineServireStatement;
	private final PreparedStatement lineModeStatement;
	private final PreparedStatement finalPricesStatement;
	private final PreparedStatement servireStatement;
	private final PreparedStatement renameServireStatement;
	private final PreparedStatement closedOrdersStatement;
	private final PreparedStatement ordersStatement;

	public SalesImpl(DbConnection connection)
	{
		completeOrderStatement = connection.prepare("insert into ordine_servire (name) values (?)");
		openOrderStatement = connection.prepare("select " + ORDER_COLUMNS + " from orders where id_table = ? and closed is null order by id limit 1");
		orderStatement = connection.prepare("select " + ORDER_COLUMNS + " from orders where id = ?");
		insertOrderStatement = connection.prepare("insert into orders (id_table, id_agent) values (?, ?) returning " + ORDER_COLUMNS);
		updateOrderStatement = connection.prepare("update orders set id_table = ?, id_agent = ?, id_client = ?, id_promotion = ?, protocol = ?, la_plata = ?, details = ? where id = ?");
		totalsStatement = connection.prepare("update orders set discount = ?, total = ? where id = ?");
		closeStatement = connection.prepare("update orders set closed = ?, status = 3, la_plata = true, receipt_number = ? where id = ?");
		paidStatement = connection.prepare("update orders set paid = paid + ?, payment_details = coalesce(payment_details || '; ', '') || ? where id = ? returning paid");
		String lineColumns = "select id, id_order, id_product, name, quantity, price, status, id_servire, mod_preparare, sent from order_lines ";
		linesStatement = connection.prepare(lineColumns + "where id_order = ? order by id");
		lineStatement = connection.prepare(lineColumns + "where id = ?");
		insertLineStatement = connection.prepare("insert into order_lines (id_order, id_product, name, quantity, price, mod_preparare) values (?, ?, ?, ?, ?, ?) returning id");
		lineQuantityStatement = connection.prepare("update order_lines set quantity = ? where id = ?");
		lineOrderStatement = connection.prepare("update order_lines set id_order = ? where id = ?");
		deleteLineStatement = connection.prepare("delete from order_lines where id = ?");
		sentStatement = connection.prepare("update order_lines set sent = true where id = ?");
		lineServireStatement = connection.prepare("update order_lines set id_servire = ? where id = ?");
		lineModeStatement = connection.prepare("update order_lines set mod_preparare = ? where id = ?");
		finalPricesStatement = connection.prepare("update order_lines set price = round(price * (100 - cast(? as numeric)) / 100, 2) where id_order = ?");
		servireStatement = connection.prepare("select id, name from ordine_servire order by id");
		renameServireStatement = connection.prepare("update ordine_servire set name = ? where id = ?");
		closedOrdersStatement = connection.prepare("select " + ORDER_COLUMNS + " from orders where status = ? and closed is not null "
				+ "and (cast(? as timestamp) is null or closed >= ?) and (cast(? as timestamp) is null or closed <= ?) order by closed desc, id desc limit ?");
		ordersStatement = connection.prepare("select " + ORDER_COLUMNS + " from orders where (? = -1 or status = ?) "
				+ "and (cast(? as timestamp) is null or opened >= ?) order by opened desc, id desc");
	}

	/** The open order of the table, or null. */
	public synchronized Order findOpenOrder(int tableId) throws SQLException
	{
		openOrderStatement.setInt(1 , tableId);
		return readOrder(openOrderStatement);
	}

	public synchronized Order getOrder(int orderId) throws SQLException
	{
		orderStatement.setInt(1 , orderId);
		return readOrder(orderStatement);
	}

	public synchronized Order insertOrder(int tableId , int agentId) throws SQLException
	{
		insertOrderStatement.setInt(1 , tableId);
		insertOrderStatement.setInt(2 , agentId);
		return readOrder(insertOrderStatement);
	}

	/** Stores the order's table, operator, client, promotion, flags and notes. */
	public synchronized void updateOrder(Order order) throws SQLException
	{
		updateOrderStatement.setInt(1 , order.getTable());
		updateOrderStatement.setInt(2 , order.getUser());
		updateOrderStatement.setInt(3 , order.getIdClient());
		updateOrderStatement.setInt(4 , order.getIdPromotie());
		updateOrderStatement.setBoolean(5 , order.isProtocol());
		updateOrderStatement.setBoolean(6 , order.isLaPlata());
		updateOrderStatement.setString(7 , order.getDetalii());
		updateOrderStatement.setInt(8 , order.getId());
		updateOrderStatement.execute();
	}

	public synchronized void setTotals(int orderId , double discount , double total) throws SQLException
	{
		totalsStatement.setDouble(1 , discount);
		totalsStatement.setDouble(2 , total);
		totalsStatement.setInt(3 , orderId);
		totalsStatement.execute();
	}

	/** The lines take their price after the promotion's discount (percent): what was charged. */
	public synchronized void setFinalPrices(int orderId , double discountPercent) throws SQLException
	{
		finalPricesStatement.setDouble(1 , discountPercent);
		finalPricesStatement.setInt(2 , orderId);
		finalPricesStatement.execute();
	}

	public synchronized void close(int orderId , Timestamp closed , int receiptNumber) throws SQLException
	{
		closeStatement.setTimestamp(1 , closed);
		closeStatement.setInt(2 , receiptNumber);
		closeStatement.setInt(3 , orderId);
		closeStatement.execute();
	}

	/** Adds a payment (amount and how it was paid) to the order; what has been paid of it now. */
	public synchronized double addPaid(int orderId , double amount , String details) throws SQLException
	{
		paidStatement.setDouble(1 , amount);
		paidStatement.setString(2 , details);
		paidStatement.setInt(3 , orderId);
		try (ResultSet rs = paidStatement.executeQuery())
		{
			rs.next();
			return rs.getDouble(1);
		}
	}

	/** The order's lines in the order they were added. */
	public synchronized Vector<SaleLine> getLines(int orderId) throws SQLException
	{
		linesStatement.setInt(1 , orderId);
		Vector<SaleLine> lines = new Vector<SaleLine>();
		try (ResultSet rs = linesStatement.executeQuery())
		{
			while (rs.next())
			{
				lines.add(readLine(rs));
			}
		}
		return lines;
	}

	public synchronized SaleLine getLine(int lineId) throws SQLException
	{
		lineStatement.setInt(1 , lineId);
		try (ResultSet rs = lineStatement.executeQuery())
		{
			return rs.next() ? readLine(rs) : null;
		}
	}

	public synchronized int insertLine(int orderId , int productId , String name , double quantity , double price , String modPreparare) throws SQLException
	{
		insertLineStatement.setInt(1 , orderId);
		insertLineStatement.setInt(2 , productId);
		insertLineStatement.setString(3 , name);
		insertLineStatement.setDouble(4 , quantity);
		insertLineStatement.setDouble(5 , price);
		insertLineStatement.setString(6 , modPreparare == null ? "" : modPreparare);
		try (ResultSet rs = insertLineStatement.executeQuery())
		{
			rs.next();
			return rs.getInt(1);
		}
	}

	public synchronized void setQuantity(int lineId , double quantity) throws SQLException
	{
		lineQuantityStatement.setDouble(1 , quantity);
		lineQuantityStatement.setInt(2 , lineId);
		lineQuantityStatement.execute();
	}

	public synchronized void moveLine(int lineId , int orderId) throws SQLException
	{
		lineOrderStatement.setInt(1 , orderId);
		lineOrderStatement.setInt(2 , lineId);
		lineOrderStatement.execute();
	}

	public synchronized void deleteLine(int lineId) throws SQLException
	{
		deleteLineStatement.setInt(1 , lineId);
		deleteLineStatement.execute();
	}

	public synchronized void markSent(int lineId) throws SQLException
	{
		sentStatement.setInt(1 , lineId);
		sentStatement.execute();
	}

	public synchronized void setServire(int lineId , int servireId) throws SQLException
	{
		lineServireStatement.setInt(1 , servireId);
		lineServireStatement.setInt(2 , lineId);
		lineServireStatement.execute();
	}

	public synchronized void setModPreparare(int lineId , String modPreparare) throws SQLException
	{
		lineModeStatement.setString(1 , modPreparare);
		lineModeStatement.setInt(2 , lineId);
		lineModeStatement.execute();
	}

	/** The serving orders in the order they were added. */
	public synchronized Vector<OrdineServire> getOrdineServire() throws SQLException
	{
		Vector<OrdineServire> rows = new Vector<OrdineServire>();
		try (ResultSet rs = servireStatement.executeQuery())
		{
			while (rs.next())
			{
				OrdineServire row = new OrdineServire();
				row.id = rs.getInt("id");
				row.label = rs.getString("name");
				rows.add(row);
			}
		}
		return rows;
	}

	public synchronized void renameOrdineServire(int id , String name) throws SQLException
	{
		renameServireStatement.setString(1 , name);
		renameServireStatement.setInt(2 , id);
		renameServireStatement.execute();
	}

	/** The orders of this status closed between the two times (either may be null), latest first, at most limit of them. */
	public synchronized Vector<Order> getClosedOrders(int status , Timestamp from , Timestamp to , int limit) throws SQLException
	{
		closedOrdersStatement.setInt(1 , status);
		closedOrdersStatement.setTimestamp(2 , from);
		closedOrdersStatement.setTimestamp(3 , from);
		closedOrdersStatement.setTimestamp(4 , to);
		closedOrdersStatement.setTimestamp(5 , to);
		closedOrdersStatement.setInt(6 , limit);
		Vector<Order> orders = new Vector<Order>();
		try (ResultSet rs = closedOrdersStatement.executeQuery())
		{
			while (rs.next())
			{
				orders.add(order(rs));
			}
		}
		return orders;
	}

	private static Order readOrder(PreparedStatement statement) throws SQLException
	{
		try (ResultSet rs = statement.executeQuery())
		{
			return rs.next() ? order(rs) : null;
		}
	}

	private static Order order(ResultSet rs) throws SQLException
	{
		Order order = new Order();
		order.setId(rs.getInt("id"));
		order.setTable(rs.getInt("id_table"));
		order.setUser(rs.getInt("id_agent"));
		order.setIdClient(rs.getInt("id_client"));
		order.setIdPromotie(rs.getInt("id_promotion"));
		order.setProtocol(rs.getBoolean("protocol"));
		order.setLaPlata(rs.getBoolean("la_plata"));
		order.setStatus(rs.getInt("status"));
		order.setDetalii(rs.getString("details"));
		order.setStartTime(rs.getTimestamp("opened"));
		order.setStopTime(rs.getTimestamp("closed"));
		order.setTotal(rs.getDouble("total"));
		order.setAdresaLivrare(rs.getString("adresa_livrare") == null ? "" : rs.getString("adresa_livrare"));
		order.setExternalId(rs.getString("external_id"));
		order.setDeliveryTime(rs.getTimestamp("delivery_time"));
		order.setPrinted(rs.getBoolean("printed"));
		return order;
	}

	/**
	 * A line as the sale screens show it: description and product its product's name, label its
	 * preparation mode, price the unit price, amount and quantity the quantity.
	 */
	private static SaleLine readLine(ResultSet rs) throws SQLException
	{
		SaleLine line = new SaleLine();
		line.id = rs.getInt("id");
		line.orderId = rs.getInt("id_order");
		line.productId = rs.getInt("id_product");
		line.typeId = line.productId;
		line.product = rs.getString("name");
		line.productName = line.product;
		line.description = line.product;
		line.label = rs.getString("mod_preparare");
		line.details = line.label;
		line.productDetails = line.label == null ? "" : line.label;
		line.comment = line.label;
		line.quantity = rs.getDouble("quantity");
		line.amount = line.quantity;
		line.price = rs.getDouble("price");
		line.value = ColumnWidths.formatAmount(line.quantity * line.price);
		line.status = rs.getString("status");
		line.servireId = rs.getInt("id_servire");
		line.sent = rs.getBoolean("sent");
		return line;
	}

	/** The orders of this status (any for -1) opened since this moment (any day for null), latest first. */
	public synchronized Vector<Order> findOrders(int status , Timestamp since) throws SQLException
	{
		ordersStatement.setInt(1 , status);
		ordersStatement.setInt(2 , status);
		ordersStatement.setTimestamp(3 , since);
		ordersStatement.setTimestamp(4 , since);
		Vector<Order> orders = new Vector<Order>();
		try (ResultSet rs = ordersStatement.executeQuery())
		{
			while (rs.next())
			{
				orders.add(order(rs));
			}
		}
		return orders;
	}
}
