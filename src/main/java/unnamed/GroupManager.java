/*
 * The partner hub: the client groups (table client_groups) and the users (table agents), read at
 * start by StartupThread and kept for the screens' lists.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;

public final class GroupManager
{
	private static GroupManager instance;

	public final DbConnection transaction;

	private final Vector<String> groups = new Vector<String>();
	private final Vector<Agent> agents = new Vector<Agent>();

	public static synchronized GroupManager getInstance()
	{
		if (instance == null)
		{
			instance = new GroupManager(DatabaseSession.getInstance());
		}
		return instance;
	}

	private GroupManager(DbConnection connection)
	{
		this.transaction = connection;
	}

	/** Reads the users again. */
	public synchronized void updateCommands()
	{
		agents.clear();
		try (PreparedStatement statement = transaction.prepare("select id, name, auth_code from agents where active order by name");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				Agent agent = new Agent();
				agent.id = rs.getInt("id");
				agent.name = rs.getString("name");
				agent.value = rs.getString("auth_code");
				agents.add(agent);
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
	}

	/** Reads the client groups again. */
	public synchronized void updateGroups()
	{
		groups.clear();
		try (PreparedStatement statement = transaction.prepare("select name from client_groups order by name");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				groups.add(rs.getString("name"));
			}
			transaction.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
	}
}
