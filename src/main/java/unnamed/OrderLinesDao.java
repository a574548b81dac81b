/*
 * The order lines the kitchen sees (tables order_lines, orders, locations, products, categories):
 * the lines sent from the sale screens with their order, table, waiter, section, status (new,
 * started, finished, served) and the kitchen's answer (accepted, refused); their status and answer
 * are changed here. The callers commit (OrderLogic).
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.utils.users.gui.AdministrationPanel;

public final class OrderLinesDao
{
	/** A line as read: its values and those of its order. */
	static final class Row
	{
		int id;
		int orderId;
		int productId;
		String name;
		double quantity;
		String details;
		int status;
		boolean accepted;
		boolean refused;
		boolean sent;
		boolean closed;
		java.util.Date added;
		int agentId;
		String agent;
		String table;
		int section;
	}

	private static final String LINE_COLUMNS = "select l.id, l.id_order, l.id_product, l.name, l.quantity, l.mod_preparare, l.status, l.accepted, l.refused, "
			+ "l.sent, l.added, o.id_agent, o.closed is not null as closed, coalesce(a.name, '') as agent, coalesce(t.name, '') as masa, "
			+ "coalesce(c.id_section, 0) as section from order_lines l join orders o on o.id = l.id_order left join agents a on a.id = o.id_agent "
			+ "left join locations t on t.id = o.id_table left join products p on p.id = l.id_product left join categories c on c.id = p.id_categorie ";

	private final PreparedStatement linesStatement;
	private final PreparedStatement lineStatement;
	private final PreparedStatement lineIdsStatement;
	private final PreparedStatement agentStatement;
	private final PreparedStatement statusStatement;
	private final PreparedStatement answerStatement;

	OrderLinesDao(DbConnection connection)
	{
		linesStatement = connection.prepare(LINE_COLUMNS + "where (? < 0 or o.id_agent = ?) and (? < 0 or o.id = ?) and (? or l.sent) "
				+ "and (? or l.status <> 'served') order by l.added, l.id");
		lineStatement = connection.prepare(LINE_COLUMNS + "where l.id = ?");
		lineIdsStatement = connection.prepare("select l.id from order_lines l join order_lines f on f.id = ? where l.id_order = f.id_order "
				+ "and l.id_product = f.id_product and l.mod_preparare = ? and l.status = ? and l.sent order by l.id");
		agentStatement = connection.prepare("select coalesce(nullif(o.id_agent, 0), nullif(?, 0), (select min(id) from agents)) from order_lines l "
				+ "join orders o on o.id = l.id_order where l.id = ?");
		statusStatement = connection.prepare("update order_lines set status = ? where id = ? and (? = '' or status = ?) and status <> 'served'");
		answerStatement = connection.prepare("update order_lines set accepted = ?, refused = ? where id = ?");
	}

	/**
	 * The lines of the waiter's orders (agentId -1: every waiter's), of one order (orderId -1: of
	 * every order), only those sent to the kitchen unless unsent, and without the served ones
	 * unless served; oldest first.
	 */
	synchronized Vector<Row> readLines(int agentId , int orderId , boolean unsent , boolean served) throws SQLException
	{
		linesStatement.setInt(1 , agentId);
		linesStatement.setInt(2 , agentId);
		linesStatement.setInt(3 , orderId);
		linesStatement.setInt(4 , orderId);
		linesStatement.setBoolean(5 , unsent);
		linesStatement.setBoolean(6 , served);
		return read(linesStatement);
	}

	/** The line with this id, or null. */
	synchronized Row readLine(int id) throws SQLException
	{
		lineStatement.setInt(1 , id);
		Vector<Row> rows = read(lineStatement);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/**
	 * The ids of the sent lines of the same order and product as the line lineNo, with these
	 * details (preparation mode) and status (code): the stored lines a kitchen row stands for.
	 */
	public synchronized Vector findLineIds(int lineNo , String details , int status) throws SQLException
	{
		Vector<Integer> ids = new Vector<Integer>();
		lineIdsStatement.setInt(1 , lineNo);
		lineIdsStatement.setString(2 , details == null ? "" : details);
		lineIdsStatement.setString(3 , OrderLogic.statusText(status));
		try (ResultSet rs = lineIdsStatement.executeQuery())
		{
			while (rs.next())
			{
				ids.add(rs.getInt(1));
			}
		}
		return ids;
	}

	/**
	 * The stored line with this id: its name, status and, as its group, the waiter of its order
	 * (the user logged in, or the first user, for an order without one); null when it is gone.
	 */
	public synchronized OrderLine getLine(int id) throws SQLException
	{
		Row row = readLine(id);
		if (row == null)
		{
			return null;
		}
		OrderLine line = OrderLogic.toLine(row);
		Agent user = AdministrationPanel.currentUser;
		agentStatement.setInt(1 , user == null ? 0 : user.id);
		agentStatement.setInt(2 , id);
		try (ResultSet rs = agentStatement.executeQuery())
		{
			if (rs.next())
			{
				line.groupId = rs.getInt(1);
			}
		}
		return line;
	}

	/** Sets the line's status (code) when it has the status from (code; -1: any) and is not served; whether it did. */
	synchronized boolean setStatus(int id , int from , int status) throws SQLException
	{
		String fromText = from == -1 ? "" : OrderLogic.statusText(from);
		statusStatement.setString(1 , OrderLogic.statusText(status));
		statusStatement.setInt(2 , id);
		statusStatement.setString(3 , fromText);
		statusStatement.setString(4 , fromText);
		return statusStatement.executeUpdate() > 0;
	}

	/** The kitchen's answer to the line: accepted or refused. */
	synchronized void setAnswer(int id , boolean accepted) throws SQLException
	{
		answerStatement.setBoolean(1 , accepted);
		answerStatement.setBoolean(2 , !accepted);
		answerStatement.setInt(3 , id);
		answerStatement.execute();
	}

	private Vector<Row> read(PreparedStatement statement) throws SQLException
	{
		Vector<Row> rows = new Vector<Row>();
		try (ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				Row row = new Row();
				row.id = rs.getInt("id");
				row.orderId = rs.getInt("id_order");
				row.productId = rs.getInt("id_product");
				row.name = rs.getString("name");
				row.quantity = rs.getDouble("quantity");
				row.details = rs.getString("mod_preparare");
				row.status = OrderLogic.statusCode(rs.getString("status"));
				row.accepted = rs.getBoolean("accepted");
				row.refused = rs.getBoolean("refused");
				row.sent = rs.getBoolean("sent");
				row.closed = rs.getBoolean("closed");
				row.added = rs.getTimestamp("added");
				row.agentId = rs.getInt("id_agent");
				row.agent = rs.getString("agent");
				row.table = rs.getString("masa");
				row.section = rs.getInt("section");
				rows.add(row);
			}
		}
		return rows;
	}
}
