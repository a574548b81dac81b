/*
 * The users: looks them up by their login code (kept lower-case in table agents) and asks for that
 * code in a LoginDialog; hasPermission tells whether a user belongs to a rights group (table
 * agent_groups, e.g. "group_bo_users").
 */
package unnamed;

import java.awt.Frame;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;

public final class AgentManager implements PreparedStatementOwner
{
	private static AgentManager instance;

	public RestLogic restLogic;

	private final DbConnection connection;
	private PreparedStatement findByCodeStatement;
	private PreparedStatement permissionStatement;

	public static synchronized AgentManager getInstance()
	{
		if (instance == null)
		{
			instance = new AgentManager(DatabaseSession.getInstance());
		}
		return instance;
	}

	public static AgentManager get()
	{
		return getInstance();
	}

	private AgentManager(DbConnection connection)
	{
		this.connection = connection;
		buildPreparedStatements();
	}

	@Override
	public void buildPreparedStatements()
	{
		findByCodeStatement = connection.prepare("select id, name, auth_code from agents where auth_code = ? and active");
		permissionStatement = connection.prepare("select 1 from agent_groups where agent_id = ? and group_name = ?");
	}

	/** The user whose login code this is, or null. */
	public synchronized Agent findByAuthCode(String code)
	{
		try
		{
			findByCodeStatement.setString(1 , code);
			try (ResultSet rs = findByCodeStatement.executeQuery())
			{
				Agent agent = null;
				if (rs.next())
				{
					agent = new Agent();
					agent.id = rs.getInt("id");
					agent.name = rs.getString("name");
					agent.value = rs.getString("auth_code");
				}
				connection.commit();
				return agent;
			}
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollbackQuietly();
			return null;
		}
	}

	public synchronized boolean hasPermission(int agentId , String group)
	{
		try
		{
			permissionStatement.setInt(1 , agentId);
			permissionStatement.setString(2 , group);
			try (ResultSet rs = permissionStatement.executeQuery())
			{
				boolean found = rs.next();
				connection.commit();
				return found;
			}
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollbackQuietly();
			return false;
		}
	}

	/** Asks for a login code: the code typed, lower-cased, or null when the dialog is cancelled. */
	public String askCode(Frame owner)
	{
		ProfileSettings settings = ProfileSettings.getInstance();
		LoginDialog dialog = new LoginDialog(owner , Settings.getInstance().getInt("codAutentificareLength") , settings.authKeyboardSetting ,
				settings.authMaskSetting , settings.authInputSetting);
		dialog.setVisible(true);
		return dialog.codAutentificare.length() == 0 ? null : dialog.codAutentificare.toLowerCase();
	}

	/**
	 * Asks for a login code; the user it belongs to, or null when the dialog is cancelled or the
	 * code is unknown (then, with showError, the user is told so).
	 */
	public Agent authorize(Frame owner , boolean showError)
	{
		String code = askCode(owner);
		Agent agent = code == null ? null : findByAuthCode(code);
		if (code != null && agent == null && showError)
		{
			Dialogs.showError(owner , "Utilizator inexistent" , Labels.nuPotContinua);
		}
		return agent;
	}

	private void rollbackQuietly()
	{
		try
		{
			connection.rollback();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
	}

	/** Records an action of the user in the users' log (table user_log). */
	public synchronized void logAction(int agentId , String operation)
	{
		try (PreparedStatement statement = connection.prepare("insert into user_log (agent_id, operation) values (?, ?)"))
		{
			statement.setInt(1 , agentId);
			statement.setString(2 , operation);
			statement.execute();
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollbackQuietly();
		}
	}
}
