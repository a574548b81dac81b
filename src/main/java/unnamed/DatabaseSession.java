/*
 * The program's one PostgreSQL session. Its connection is opened on first use from the settings
 * db.host, db.port, db.name, db.user and db.password (without auto-commit: the callers commit),
 * and the session ends units of work for the callers that reach it directly.
 */
package unnamed;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public final class DatabaseSession extends DbConnection
{
	private static DatabaseSession instance;

	public static synchronized DatabaseSession getInstance()
	{
		if (instance == null)
		{
			instance = new DatabaseSession(connect(Settings.getInstance()));
		}
		return instance;
	}

	static Connection connect(Settings settings)
	{
		String url = "jdbc:postgresql://" + settings.get("db.host" , "localhost") + ":" + settings.get("db.port" , "5432") + "/"
				+ settings.get("db.name" , "restaurant");
		try
		{
			Connection connection = DriverManager.getConnection(url , settings.get("db.user" , "restaurant") , settings.get("db.password" , ""));
			connection.setAutoCommit(false);
			return connection;
		}
		catch (SQLException e)
		{
			throw new IllegalStateException("no database at " + url , e);
		}
	}

	private DatabaseSession(Connection connection)
	{
		super(connection);
	}

	public Connection getConnection()
	{
		return connection;
	}

	public DbConnection beginTransaction()
	{
		return this;
	}

	public void endTransaction() throws SQLException
	{
		commit();
	}

	public void rollbackTransaction() throws SQLException
	{
		rollback();
	}

	public void closeTransaction()
	{
		release();
	}

	// ---- stocks: the session StockAvailabilityService opens, and the DAOs registered under its link ----

	private final Link link = new Link();
	private final java.util.Map<Class, Object> linkedDaos = new java.util.HashMap<Class, Object>();

	public static DatabaseSession open()
	{
		return getInstance();
	}

	public Link connectionKey()
	{
		return link;
	}

	/** The DAO of this class registered under the link, or null. */
	public synchronized Object get(Class type , Link key)
	{
		return key == link ? linkedDaos.get(type) : null;
	}

	/** Makes the DAO (a class with a constructor taking the DbConnection) for the link. */
	public synchronized void register(String className , Link key)
	{
		try
		{
			Class type = Class.forName(className);
			linkedDaos.put(type , type.getConstructor(DbConnection.class).newInstance(this));
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("no DAO " + className , e);
		}
	}
}
