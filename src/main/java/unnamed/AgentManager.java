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
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Formatters;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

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

	// ---- administration: the users, their rights groups and the log of their actions ----

	/** The users who may log in, by name. */
	public synchronized Vector getAgents()
	{
		return findUsers(-1 , null , true);
	}

	/** Every user, inactive ones too, with this role (-1: any) in this rights group (null: any), by name. */
	public synchronized Vector findUsers(int role , String group)
	{
		return findUsers(role , group , false);
	}

	private Vector findUsers(int role , String group , boolean activeOnly)
	{
		Vector<Agent> users = new Vector<Agent>();
		try (PreparedStatement statement = connection.prepare("select id, name, auth_code, card_code, role, active from agents a"
				+ " where (? < 0 or role = ?) and (?::text is null or exists (select 1 from agent_groups g where g.agent_id = a.id and g.group_name = ?))"
				+ " and (active or not ?) order by name"))
		{
			statement.setInt(1 , role);
			statement.setInt(2 , role);
			statement.setString(3 , group);
			statement.setString(4 , group);
			statement.setBoolean(5 , activeOnly);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					Agent agent = new Agent();
					agent.id = rs.getInt("id");
					agent.name = rs.getString("name");
					agent.value = rs.getString("auth_code");
					agent.cardCode = rs.getString("card_code");
					agent.role = rs.getInt("role");
					agent.active = rs.getBoolean("active");
					users.add(agent);
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollbackQuietly();
		}
		return users;
	}

	/** The names of the rights groups the user belongs to. */
	public synchronized Vector getGroupNames(int agentId)
	{
		Vector<String> groups = new Vector<String>();
		try (PreparedStatement statement = connection.prepare("select group_name from agent_groups where agent_id = ? order by group_name"))
		{
			statement.setInt(1 , agentId);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					groups.add(rs.getString(1));
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollbackQuietly();
		}
		return groups;
	}

	/** The roles (UserRole) and the rights groups (UserGroup) a user can have. */
	public synchronized Vector getRoles()
	{
		Vector<UserRole> roles = new Vector<UserRole>();
		try (PreparedStatement statement = connection.prepare("select id, name from user_roles order by id");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				roles.add(new UserRole(rs.getInt(1) , rs.getString(2)));
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollbackQuietly();
		}
		return roles;
	}

	public synchronized Vector getUserGroups()
	{
		Vector<UserGroup> groups = new Vector<UserGroup>();
		try (PreparedStatement statement = connection.prepare("select name, label from user_groups order by label");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				groups.add(new UserGroup(rs.getString(1) , rs.getString(2)));
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollbackQuietly();
		}
		return groups;
	}

	/**
	 * Stores the user (a new one when its id is 0) as a member of exactly these rights groups; the
	 * login code is kept lower-case, as the login looks it up. Returns the user's id. A missing
	 * name or code, or a login code another user has, is refused with IllegalArgumentException.
	 */
	public synchronized int saveUser(Agent agent , Collection<String> groups) throws SQLException
	{
		if (agent.name == null || agent.name.trim().length() == 0)
		{
			throw new IllegalArgumentException("Completati numele utilizatorului");
		}
		if (agent.value == null || agent.value.trim().length() == 0)
		{
			throw new IllegalArgumentException("Completati codul de autentificare");
		}
		String code = agent.value.trim().toLowerCase();
		try
		{
			int id = agent.id;
			try (PreparedStatement statement = id == 0
					? connection.prepare("insert into agents (name, auth_code, card_code, role, active) values (?, ?, ?, ?, ?) returning id")
					: connection.prepare("update agents set name = ?, auth_code = ?, card_code = ?, role = ?, active = ? where id = ? returning id"))
			{
				statement.setString(1 , agent.name.trim());
				statement.setString(2 , code);
				statement.setString(3 , agent.cardCode == null || agent.cardCode.trim().length() == 0 ? null : agent.cardCode.trim());
				statement.setInt(4 , agent.role);
				statement.setBoolean(5 , agent.active);
				if (id != 0)
				{
					statement.setInt(6 , id);
				}
				try (ResultSet rs = statement.executeQuery())
				{
					if (!rs.next())
					{
						throw new SQLException("no user " + id);
					}
					id = rs.getInt(1);
				}
			}
			try (PreparedStatement statement = connection.prepare("delete from agent_groups where agent_id = ?"))
			{
				statement.setInt(1 , id);
				statement.execute();
			}
			try (PreparedStatement statement = connection.prepare("insert into agent_groups (agent_id, group_name) values (?, ?)"))
			{
				for (String group : groups)
				{
					statement.setInt(1 , id);
					statement.setString(2 , group);
					statement.execute();
				}
			}
			connection.commit();
			agent.id = id;
			agent.value = code;
			return id;
		}
		catch (SQLException e)
		{
			rollbackQuietly();
			if ("23505".equals(e.getSQLState()))
			{
				throw new IllegalArgumentException("Codul de autentificare este folosit de alt utilizator");
			}
			throw e;
		}
	}

	/** Records an action of the user (agent id 0: the program itself), e.g. "Seara 120.00". */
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

	/**
	 * The logged actions between the criteria's FROM_DATE and TO_DATE, of its AGENT (all when
	 * absent) whose text starts with its TIP_OPERATIE (all when absent), oldest first; each row
	 * is {user ("Program" for the program itself), date, operation}.
	 */
	public synchronized Vector getUserLog(Hashtable criteria)
	{
		Vector<String[]> rows = new Vector<String[]>();
		try (PreparedStatement statement = connection.prepare("select coalesce(a.name, 'Program') as name, l.added, l.operation from user_log l"
				+ " left join agents a on a.id = l.agent_id where l.added >= ? and l.added <= ? and (? < 0 or l.agent_id = ?)"
				+ " and l.operation like ? order by l.added, l.id"))
		{
			bindLogCriteria(statement , criteria);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					rows.add(new String[] { rs.getString(1), Formatters.DATE_AND_TIME_AND_SECONDS_HUMAN_FORMAT.format(rs.getTimestamp(2)),
							rs.getString(3) });
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollbackQuietly();
		}
		return rows;
	}

	/** Deletes the logged actions that getUserLog shows for these criteria; returns how many. */
	public synchronized int deleteUserLog(Hashtable criteria) throws SQLException
	{
		try (PreparedStatement statement = connection.prepare("delete from user_log where added >= ? and added <= ? and (? < 0 or agent_id = ?)"
				+ " and operation like ?"))
		{
			bindLogCriteria(statement , criteria);
			int count = statement.executeUpdate();
			connection.commit();
			return count;
		}
		catch (SQLException e)
		{
			rollbackQuietly();
			throw e;
		}
	}

	private static void bindLogCriteria(PreparedStatement statement , Hashtable criteria) throws SQLException
	{
		Date from = (Date) criteria.get(CriteriaKeys.FROM_DATE);
		Date to = (Date) criteria.get(CriteriaKeys.TO_DATE);
		Agent agent = (Agent) criteria.get(CriteriaKeys.AGENT);
		String type = (String) criteria.get(CriteriaKeys.TIP_OPERATIE);
		statement.setTimestamp(1 , from == null ? DateUtils.getMinDate() : new Timestamp(from.getTime()));
		statement.setTimestamp(2 , to == null ? DateUtils.getMaxDate() : new Timestamp(to.getTime()));
		statement.setInt(3 , agent == null ? -1 : agent.id);
		statement.setInt(4 , agent == null ? -1 : agent.id);
		statement.setString(5 , type == null ? "%" : type.replace("\\" , "\\\\").replace("%" , "\\%").replace("_" , "\\_") + "%");
	}

	/** The user with this id (active or not), or null. */
	public synchronized Agent getAgent(int id)
	{
		return readAgent("select id, name, auth_code from agents where id = ?" , id);
	}

	/** The first user that the query (id, name, auth_code) gives for this value, or null. */
	private synchronized Agent readAgent(String sql , Object value)
	{
		try (PreparedStatement statement = connection.bind(sql , value); ResultSet rs = statement.executeQuery())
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
		catch (SQLException e)
		{
			Logger.logException(this , e);
			rollbackQuietly();
			return null;
		}
	}

	// ---- access control: the user a turnstile card belongs to ----

	/** The active user with this card, or null (also for no card). */
	public synchronized Agent findByCard(String card)
	{
		if (card == null || card.trim().length() == 0)
		{
			return null;
		}
		try (PreparedStatement statement = connection.prepare("select id, name, auth_code from agents where card_code = ? and active order by id"))
		{
			statement.setString(1 , card.trim());
			try (ResultSet rs = statement.executeQuery())
			{
				Agent agent = null;
				if (rs.next())
				{
					agent = new Agent();
					agent.id = rs.getInt("id");
					agent.name = rs.getString("name");
					agent.value = rs.getString("auth_code");
					agent.cardCode = card.trim();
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

	/** hasPermission under the names the clinic's screens use. */
	public boolean isMemberOf(int agentId , String group)
	{
		return hasPermission(agentId , group);
	}

	public boolean hasRight(int agentId , String group)
	{
		return hasPermission(agentId , group);
	}

	// ---- invoicing: the sales agents (the users of a rights group, e.g. group_agenti) ----

	/** The users who may log in and belong to this rights group, by name. */
	public synchronized Vector getGroupItems(String group)
	{
		return findUsers(-1 , group , true);
	}

	public Vector getAgentGroup(String group)
	{
		return getGroupItems(group);
	}

	// ---- the sale screen: a user asked for (by login code) or chosen before an action ----

	/**
	 * Asks for a user's login code, starting from this code (e.g. the setting agentCode); the user,
	 * or null when the dialog is cancelled or the code is unknown (the user is told so).
	 */
	public Agent askAgent(JFrame owner , String code)
	{
		ProfileSettings settings = ProfileSettings.getInstance();
		LoginDialog dialog = new LoginDialog(owner , "Cod agent" , 0 , code == null ? "" : code , settings.retries);
		dialog.setVisible(true);
		if (dialog.codAutentificare.length() == 0)
		{
			return null;
		}
		Agent agent = findByAuthCode(dialog.codAutentificare.toLowerCase());
		if (agent == null)
		{
			Dialogs.showError(owner , "Utilizator inexistent" , Labels.nuPotContinua);
		}
		return agent;
	}

	/** A user chosen from the users who may log in, the one of this name offered first; null when cancelled. */
	public Agent chooseAgent(JFrame owner , String defaultName)
	{
		Vector agents = getAgents();
		Object first = agents.isEmpty() ? null : agents.get(0);
		for (Object agent : agents)
		{
			if (((Agent) agent).name.equalsIgnoreCase(defaultName == null ? "" : defaultName.trim()))
			{
				first = agent;
			}
		}
		return (Agent) JOptionPane.showInputDialog(owner , Labels.utilizator , "Agent" , JOptionPane.QUESTION_MESSAGE , null , agents.toArray() , first);
	}

	/**
	 * A user chosen on a grid of buttons: the users who may log in (all of them when activeOnly is
	 * false); with cancelable the choice may be given up (null).
	 */
	public Agent selectAgent(JFrame owner , boolean activeOnly , boolean cancelable)
	{
		Vector agents = activeOnly ? getAgents() : findUsers(-1 , null);
		return (Agent) Dialogs.chooseOption(agents.toArray() , 4 , cancelable);
	}

	public Agent pickAgent(JFrame owner , boolean activeOnly , boolean cancelable)
	{
		return selectAgent(owner , activeOnly , cancelable);
	}

	// ---- the deliveries page: a user logs in before an action ----

	/**
	 * Asks for a login code (masked or not); the user it belongs to, or null when the dialog is
	 * cancelled or the code is unknown. With a login name (the setting loginName) only the user of
	 * that name is let in.
	 */
	public Agent login(Frame owner , String loginName , boolean masked)
	{
		ProfileSettings settings = ProfileSettings.getInstance();
		LoginDialog dialog = new LoginDialog(owner , Settings.getInstance().getInt("codAutentificareLength") , settings.authKeyboardSetting , masked ,
				settings.authInputSetting);
		dialog.setVisible(true);
		Agent agent = dialog.codAutentificare.length() == 0 ? null : findByAuthCode(dialog.codAutentificare.toLowerCase());
		if (agent != null && loginName != null && loginName.trim().length() > 0 && !agent.name.equalsIgnoreCase(loginName.trim()))
		{
			return null;
		}
		return agent;
	}

	/** The user of the code asked for (see login, masked). */
	public Agent authenticate(Frame owner , String loginName)
	{
		return login(owner , loginName , true);
	}

	/** The user of this name (case and outer spaces ignored; active ones first), or null. */
	public synchronized Agent findByName(String name)
	{
		return readAgent("select id, name, auth_code from agents where lower(name) = lower(trim(?)) order by active desc, id" , name);
	}

	/** The users' screen (Administrare > Utilizatori) of the program. */
	public javax.swing.JPanel createPanel(ro.ixsanix.restaurant.logic.RestLogic logic) throws PanelException
	{
		try
		{
			return new ro.ixsanix.utils.users.gui.UsersPanel(this);
		}
		catch (RuntimeException e)
		{
			throw new PanelException(Labels.utilizatori, e);
		}
	}
}
