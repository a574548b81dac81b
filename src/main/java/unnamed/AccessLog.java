/*
 * The passes through the turnstile: a user's entry and exit are time-keeping entries (PontajService,
 * table pontaj_entries); a client's are kept in acces_clienti, the entry with the contract it used
 * and whether it began a new session. lastCheckin gives the start of the client's last session.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import ro.prinezo.utils.noarch.Logger;

public final class AccessLog
{
	private static AccessLog instance;

	private final DbConnection connection;
	private final PreparedStatement insertStatement;
	private final PreparedStatement lastCheckinStatement;

	public static synchronized AccessLog getInstance()
	{
		if (instance == null)
		{
			instance = new AccessLog(DatabaseSession.getInstance());
		}
		return instance;
	}

	private AccessLog(DbConnection connection)
	{
		this.connection = connection;
		insertStatement = connection.prepare("insert into acces_clienti (client_id, contract_id, kind, sedinta_noua) values (?, ?, ?, ?)");
		lastCheckinStatement = connection.prepare("select max(moment) from acces_clienti where client_id = ? and kind = 'I' and sedinta_noua");
	}

	/** A user's entry, with the reader's remark; the caller commits. */
	public void recordEntry(int agentId, String status) throws SQLException
	{
		PontajService.getInstance().insertEntry(agentId, status);
	}

	/** Records and commits a user's exit. */
	public void recordExit(int agentId)
	{
		PontajService.getInstance().registerExit(agentId);
	}

	/** A client's entry on this contract; the caller commits. */
	public synchronized void recordClientEntry(int clientId, int contractId, boolean newSession) throws SQLException
	{
		insert(clientId, contractId, "I", newSession);
	}

	/** Records and commits a client's exit. */
	public synchronized void recordClientExit(int clientId)
	{
		try
		{
			insert(clientId, -1, "E", false);
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this, e);
			try
			{
				connection.rollback();
			}
			catch (SQLException e1)
			{
				Logger.logException(this, e1);
			}
		}
	}

	/** When the client's last session began, or null when none did. */
	public synchronized Timestamp lastCheckin(int clientId) throws SQLException
	{
		lastCheckinStatement.setInt(1, clientId);
		try (ResultSet rs = lastCheckinStatement.executeQuery())
		{
			return rs.next() ? rs.getTimestamp(1) : null;
		}
	}

	private void insert(int clientId, int contractId, String kind, boolean newSession) throws SQLException
	{
		insertStatement.setInt(1, clientId);
		if (contractId > 0)
		{
			insertStatement.setInt(2, contractId);
		}
		else
		{
			insertStatement.setNull(2, Types.INTEGER);
		}
		insertStatement.setString(3, kind);
		insertStatement.setBoolean(4, newSession);
		insertStatement.execute();
	}
}
