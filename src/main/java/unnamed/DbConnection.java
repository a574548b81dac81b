/*
 * The program's database connection as the DAOs and services use it: prepare builds the prepared
 * statements they keep in fields, commit and rollback end a unit of work. The JDBC connection stays
 * open for the program's life, so release and close give nothing back.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DbConnection
{
	public final Connection connection;

	public DbConnection(Connection connection)
	{
		this.connection = connection;
	}

	/** A statement the SQL of which is wrong is a programming error: it is thrown unchecked. */
	public PreparedStatement prepare(String sql)
	{
		try
		{
			return connection.prepareStatement(sql);
		}
		catch (SQLException e)
		{
			throw new IllegalStateException(sql , e);
		}
	}

	public void commit() throws SQLException
	{
		connection.commit();
	}

	public void rollback() throws SQLException
	{
		connection.rollback();
	}

	public void release()
	{
	}

	public void close()
	{
	}

	/** After a failed unit of work that was rolled back: the connection stays open, so nothing is left to reset. */
	public void reset()
	{
	}

	/** Ends a unit of work that was committed or rolled back (nothing is given back). */
	public void end()
	{
		release();
	}

	// ---- the unit of work of the client hub (GroupManager.transaction) ----

	/** The session the work is done in: this connection, on behalf of the user logged in. */
	public DbConnection getSession()
	{
		return this;
	}

	/** The user logged in (0 before the login). */
	public int getUserId()
	{
		return ro.ixsanix.utils.users.gui.AdministrationPanel.currentUser == null ? 0 : ro.ixsanix.utils.users.gui.AdministrationPanel.currentUser.id;
	}

	/** Ends a unit of work after its commit or rollback. */
	public void finish()
	{
		release();
	}

	// ---- accounting reports: the end of their units of work ----

	/** Ends a unit of work after its commit or rollback. */
	public void requestLessQueries()
	{
		release();
	}

	/** The statement with the values bound to its parameters in turn. */
	public PreparedStatement bind(String sql , Object... values) throws SQLException
	{
		PreparedStatement statement = prepare(sql);
		for (int i = 0; i < values.length; i++)
		{
			statement.setObject(i + 1 , values[i]);
		}
		return statement;
	}

	/** The first column of the first row of the select (0 when there is none). */
	public double number(String sql , Object... values) throws SQLException
	{
		try (PreparedStatement statement = bind(sql , values); ResultSet rs = statement.executeQuery())
		{
			return rs.next() ? rs.getDouble(1) : 0;
		}
	}

	/** Runs the statement with the values bound. */
	public void execute(String sql , Object... values) throws SQLException
	{
		try (PreparedStatement statement = bind(sql , values))
		{
			statement.execute();
		}
	}
}
