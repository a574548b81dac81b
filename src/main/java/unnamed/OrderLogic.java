/*
 * The kitchen's work on the order lines the sale screens send (OrderLinesDao): the lines to show,
 * one row (OrderLine) for the equal lines of an order (same product, preparation mode, status and
 * answer), filtered by section (categories' sections; none given: all) and by status; moving them
 * on (new 1, started 6, finished 5, served 7), the kitchen's answer (accepted, refused), clearing
 * a list (its lines of a status become served) and their details. Changes are committed and
 * announced as RestLogic.ORDERS_EVENT. A kitchen list keeps its own OrderLogic: clearItems clears
 * the sections it last loaded.
 */
package unnamed;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class OrderLogic
{
	public static final int NEW = 1;
	public static final int STARTED = 6;
	public static final int FINISHED = 5;
	public static final int SERVED = 7;

	/**
	 * A row of an order's panel: %%platou%% the mark of a paid or sent line, %%ora%% its time on
	 * the colour of the kitchen's answer, %%qty%% the quantity, %%produs%% the product,
	 * %%detalii%% the preparation mode.
	 */
	public static String itemFormat = "<html>%%platou%% %%ora%% <b>%%qty%% x %%produs%%</b> %%detalii%%</html>";

	/** The status of the lines the order panels show; -1: every status but served. */
	public static int tableFilter = -1;

	public final DbConnection db = DatabaseSession.getInstance();

	private static OrderLinesDao dao;

	private Vector lastSections = new Vector();
	private final Set<Integer> seen = new HashSet<Integer>();

	public static synchronized OrderLinesDao sharedDao()
	{
		if (dao == null)
		{
			dao = new OrderLinesDao(DatabaseSession.getInstance());
		}
		return dao;
	}

	public OrderLinesDao getDao()
	{
		return sharedDao();
	}

	static String statusText(int code)
	{
		switch (code)
		{
			case NEW:
				return "new";
			case STARTED:
				return "started";
			case FINISHED:
				return "finished";
			default:
				return "served";
		}
	}

	static int statusCode(String text)
	{
		if ("new".equals(text))
		{
			return NEW;
		}
		if ("started".equals(text))
		{
			return STARTED;
		}
		return "finished".equals(text) ? FINISHED : SERVED;
	}

	private static String statusLabel(int code)
	{
		switch (code)
		{
			case NEW:
				return "Noi";
			case STARTED:
				return "In lucru";
			case FINISHED:
				return "Terminate";
			default:
				return "Servite";
		}
	}

	/**
	 * The sent lines of the sections (section ids; none: all) of the waiter's orders (idUser -1:
	 * every waiter's), without the served ones unless served; each row labelled with its table.
	 */
	public Vector loadItems(int idUser , Vector sections , boolean served)
	{
		lastSections = sections == null ? new Vector() : sections;
		return rows(idUser , -1 , lastSections , -1 , false , served , true);
	}

	/** The lines of the waiter's orders of the status (-1: every one but served), only the sent ones when sentOnly, labelled with their table. */
	Vector loadWaiterItems(int idUser , int status , boolean sentOnly)
	{
		return rows(idUser , -1 , null , status , !sentOnly , false , false);
	}

	/**
	 * The sent lines of the sections in the order, of the status filter (-1: every one but
	 * served). newItems gets "true" when a line is there that this logic had not shown before.
	 */
	public Vector loadTableItems(Vector sections , String masa , StringBuffer newItems , int filter , int orderId)
	{
		Vector<OrderLine> rows = rows(-1 , orderId , sections , filter , false , false , false);
		boolean found = false;
		for (OrderLine row : rows)
		{
			for (int id : row.getIds())
			{
				found |= seen.add(id);
			}
		}
		newItems.append(found);
		return rows;
	}

	/** The orders that have lines to show (as loadTableItems with the filter tableFilter): {table, order id, waiter}. */
	public Vector loadTables(Vector sections)
	{
		Vector<String[]> tables = new Vector<String[]>();
		Set<Integer> orders = new HashSet<Integer>();
		try
		{
			for (OrderLinesDao.Row row : sharedDao().readLines(-1 , -1 , false , false))
			{
				if (shows(row , sections , tableFilter) && orders.add(row.orderId))
				{
					tables.add(new String[] { row.table , String.valueOf(row.orderId) , row.agent });
				}
			}
			db.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		return tables;
	}

	/** The lines of a status (-1: of every status) that the sections last loaded show for the waiter (-1: all) become served. */
	public void clearItems(int idUser , int status)
	{
		clear(idUser , status , lastSections);
	}

	void clear(int idUser , int status , Vector sections)
	{
		if (status != -1 && status != NEW && status != STARTED && status != FINISHED)
		{
			return;
		}
		Vector<Integer> ids = new Vector<Integer>();
		for (OrderLine row : rows(idUser , -1 , sections , status , false , false , true))
		{
			for (int id : row.getIds())
			{
				ids.add(id);
			}
		}
		change(toArray(ids) , -1 , SERVED);
	}

	/** The lines with these ids that are new (from) are started. */
	public void startItems(int[] ids , int from)
	{
		change(ids , from , STARTED);
	}

	/** The lines with these ids that are started (from) are finished. */
	public void finishItems(int[] ids , int from)
	{
		change(ids , from , FINISHED);
	}

	/** The lines of the rows (OrderLine) are served, by the user named. */
	public void serveItems(Vector rows , String name , String agent)
	{
		Vector<Integer> ids = new Vector<Integer>();
		for (Object row : rows)
		{
			for (int id : ((OrderLine) row).getIds())
			{
				ids.add(id);
			}
		}
		change(toArray(ids) , -1 , SERVED);
	}

	/** The stored lines (OrderLine) of one product for one waiter are served; the caller commits. */
	public void serveGroup(Vector lines , String name , String agent) throws SQLException
	{
		for (Object line : lines)
		{
			sharedDao().setStatus(((OrderLine) line).id , -1 , SERVED);
		}
	}

	/** The kitchen accepts (or refuses) the lines with these ids. */
	public void answerItems(int[] ids , boolean accepted)
	{
		try
		{
			for (int id : ids)
			{
				sharedDao().setAnswer(id , accepted);
			}
			db.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
			return;
		}
		RestLogic.getInstance().notifyListeners(RestLogic.ORDERS_EVENT);
	}

	/** The lines with these ids: table, order, waiter, product and quantity, preparation mode, time, status and answer. */
	public String getDetails(int[] ids)
	{
		StringBuilder text = new StringBuilder();
		try
		{
			for (int id : ids)
			{
				OrderLinesDao.Row row = sharedDao().readLine(id);
				if (row == null)
				{
					continue;
				}
				text.append("Masa: ").append(row.table).append('\n');
				text.append("Comanda: ").append(row.orderId).append('\n');
				text.append("Ospatar: ").append(row.agent).append('\n');
				text.append(row.name).append(" x ").append(ColumnWidths.formatQuantity(row.quantity)).append('\n');
				if (row.details != null && !row.details.isEmpty())
				{
					text.append("Mod preparare: ").append(row.details).append('\n');
				}
				text.append("Adaugat: ").append(Formatters.DATE_AND_TIME_FORMAT.format(row.added)).append('\n');
				text.append("Stare: ").append(statusLabel(row.status)).append(row.accepted ? ", acceptat" : "").append(row.refused ? ", refuzat" : "")
						.append("\n\n");
			}
			db.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		return text.toString();
	}

	/** A row of one stored line. */
	static OrderLine toLine(OrderLinesDao.Row row)
	{
		OrderLine line = new OrderLine();
		line.id = row.id;
		line.lineNo = row.id;
		line.orderId = row.orderId;
		line.rowId = row.orderId;
		line.groupId = row.agentId;
		line.name = row.name;
		line.unit = row.name;
		line.quantity = row.quantity;
		// the rows show "<time> <quantity> * <product> <preparation mode>" (OrderLine.toString)
		line.price = row.quantity;
		line.currency = row.details;
		line.note = row.details;
		line.status = row.status;
		line.count = row.status;
		line.printed = row.accepted;
		line.voided = row.refused;
		line.paid = row.closed;
		line.sent = row.sent;
		line.createdAt = row.added;
		line.label = row.table;
		line.bold = row.details != null && !row.details.isEmpty();
		line.description = Formatters.TIME_FORMAT.format(row.added);
		return line;
	}

	private Vector<OrderLine> rows(int agentId , int orderId , Vector sections , int status , boolean unsent , boolean served , boolean withTable)
	{
		LinkedHashMap<String, OrderLine> rows = new LinkedHashMap<String, OrderLine>();
		try
		{
			for (OrderLinesDao.Row row : sharedDao().readLines(agentId , orderId , unsent , served))
			{
				if (!shows(row , sections , status))
				{
					continue;
				}
				String key = row.orderId + "|" + row.productId + "|" + row.details + "|" + row.status + "|" + row.accepted + "|" + row.refused;
				OrderLine line = rows.get(key);
				if (line == null)
				{
					line = toLine(row);
					line.modifierIds = new Vector<Integer>();
					if (withTable)
					{
						line.description = row.table + " " + line.description;
					}
					rows.put(key , line);
				}
				else
				{
					line.quantity += row.quantity;
					line.price = line.quantity;
				}
				line.modifierIds.add(row.id);
			}
			db.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		return new Vector<OrderLine>(rows.values());
	}

	/** The line is of one of the sections (none given: of any) and of the status (-1: of any). */
	private static boolean shows(OrderLinesDao.Row row , Vector sections , int status)
	{
		return (sections == null || sections.isEmpty() || sections.contains(row.section)) && (status == -1 || row.status == status);
	}

	private void change(int[] ids , int from , int status)
	{
		try
		{
			for (int id : ids)
			{
				sharedDao().setStatus(id , from , status);
			}
			db.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
			return;
		}
		RestLogic.getInstance().notifyListeners(RestLogic.ORDERS_EVENT);
	}

	private static int[] toArray(Vector<Integer> ids)
	{
		int[] array = new int[ids.size()];
		for (int i = 0; i < array.length; i++)
		{
			array[i] = ids.get(i);
		}
		return array;
	}

	private void rollback(SQLException e)
	{
		Logger.logException(this , e);
		try
		{
			db.rollback();
		}
		catch (SQLException e1)
		{
			Logger.logException(this , e1);
		}
	}
}
