/*
 * This installation's shift as the multi-server screen of another installation asks for it: the
 * value of the orders closed since the last shift closing, the open orders (count and value), the
 * last closing and the user-log lines since then; closing the shift ("Seara <value>" in the user
 * log, then a row in shift_closings with the shift's value) and closing the open orders.
 */
package ro.ixsanix.restaurant.servlets;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import ro.prinezo.utils.noarch.Formatters;
import unnamed.AgentManager;
import unnamed.ColumnWidths;
import unnamed.DatabaseSession;
import unnamed.DateUtils;
import unnamed.DbConnection;
import unnamed.PreparedStatementOwner;
import unnamed.ProfileSettings;

public final class ShiftDao implements PreparedStatementOwner
{
	private static ShiftDao instance;

	private final DbConnection connection;
	private PreparedStatement lastClosingStatement;
	private PreparedStatement closedValueStatement;
	private PreparedStatement openOrdersStatement;
	private PreparedStatement logLinesStatement;
	private PreparedStatement insertClosingStatement;
	private PreparedStatement closeOpenOrdersStatement;

	public static synchronized ShiftDao getInstance()
	{
		if (instance == null)
		{
			instance = new ShiftDao(DatabaseSession.getInstance());
		}
		return instance;
	}

	private ShiftDao(DbConnection connection)
	{
		this.connection = connection;
		buildPreparedStatements();
	}

	@Override
	public void buildPreparedStatements()
	{
		lastClosingStatement = connection.prepare("select closed_at from shift_closings order by closed_at desc, id desc limit 1");
		closedValueStatement = connection.prepare("select coalesce(sum(total), 0) from orders where closed is not null and closed > ?");
		openOrdersStatement = connection.prepare("select count(*), coalesce(sum(total), 0) from orders where closed is null");
		logLinesStatement = connection.prepare("select count(*) from user_log where added > ?");
		insertClosingStatement = connection.prepare("insert into shift_closings (closed_at, value) values (clock_timestamp(), ?)");
		closeOpenOrdersStatement = connection.prepare("update orders set closed = ? where closed is null");
	}

	/** The shift's data as the attributes of one element, named as the multi-server bean's properties. */
	public synchronized String dataXml() throws SQLException
	{
		try
		{
			Timestamp lastClosing = lastClosing();
			Timestamp since = lastClosing == null ? DateUtils.getMinDate() : lastClosing;
			double shiftValue = closedValue(since);
			int openCount;
			double openValue;
			try (ResultSet rs = openOrdersStatement.executeQuery())
			{
				rs.next();
				openCount = rs.getInt(1);
				openValue = rs.getDouble(2);
			}
			logLinesStatement.setTimestamp(1 , since);
			int logLines;
			try (ResultSet rs = logLinesStatement.executeQuery())
			{
				rs.next();
				logLines = rs.getInt(1);
			}
			connection.commit();
			return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<multiserver" + attribute("serverDetails" , serverName()) + attribute("valTura" , shiftValue)
					+ attribute("valTotala" , shiftValue + openValue) + attribute("ultimaInchidere" ,
							lastClosing == null ? "" : Formatters.DATE_AND_TIME_FORMAT.format(lastClosing))
					+ attribute("noteDeschise" , openCount) + attribute("valNoteDeschise" , openValue) + attribute("nrLiniiUserLog" , logLines) + "/>\n";
		}
		catch (SQLException e)
		{
			connection.rollback();
			throw e;
		}
	}

	/**
	 * Closes the shift: logs "Seara <value>" (the last line of the shift) and records the closing
	 * with the shift's value.
	 */
	public synchronized void closeShift() throws SQLException
	{
		try
		{
			Timestamp lastClosing = lastClosing();
			double value = closedValue(lastClosing == null ? DateUtils.getMinDate() : lastClosing);
			connection.commit();
			AgentManager.getInstance().logAction(0 , "Seara " + ColumnWidths.formatAmount(value));
			insertClosingStatement.setDouble(1 , value);
			insertClosingStatement.execute();
			connection.commit();
		}
		catch (SQLException e)
		{
			connection.rollback();
			throw e;
		}
	}

	/** Closes every open order now; returns how many were open. */
	public synchronized int closeOpenOrders() throws SQLException
	{
		try
		{
			closeOpenOrdersStatement.setTimestamp(1 , DateUtils.now());
			int count = closeOpenOrdersStatement.executeUpdate();
			connection.commit();
			return count;
		}
		catch (SQLException e)
		{
			connection.rollback();
			throw e;
		}
	}

	private Timestamp lastClosing() throws SQLException
	{
		try (ResultSet rs = lastClosingStatement.executeQuery())
		{
			return rs.next() ? rs.getTimestamp(1) : null;
		}
	}

	private double closedValue(Timestamp since) throws SQLException
	{
		closedValueStatement.setTimestamp(1 , since);
		try (ResultSet rs = closedValueStatement.executeQuery())
		{
			rs.next();
			return rs.getDouble(1);
		}
	}

	private static String serverName()
	{
		String name = ProfileSettings.getInstance().serverName;
		if (name != null && name.trim().length() > 0)
		{
			return name.trim();
		}
		try
		{
			return InetAddress.getLocalHost().getHostName();
		}
		catch (UnknownHostException e)
		{
			return "?";
		}
	}

	private static String attribute(String name , Object value)
	{
		String text = String.valueOf(value).replace("&" , "&amp;").replace("\"" , "&quot;").replace("<" , "&lt;").replace(">" , "&gt;");
		return " " + name + "=\"" + text + "\"";
	}
}
