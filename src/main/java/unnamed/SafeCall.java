/*
 * Runs a query written outside the program (a custom report's SQL) on a connection: the statement
 * is kept by DatabaseSession, whose closeStatement closes it once the rows are read.
 */
package unnamed;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public final class SafeCall
{
	private SafeCall()
	{
	}

	public static ResultSet executeQuery(String sql , Connection connection) throws SQLException
	{
		Statement statement = connection.createStatement();
		DatabaseSession.getInstance().keepStatement(statement);
		return statement.executeQuery(sql);
	}

	/** What the work gives, or null when it fails (the failure is logged). */
	public static <T> T call(java.util.function.Supplier<T> work)
	{
		try
		{
			return work.get();
		}
		catch (RuntimeException e)
		{
			ro.prinezo.utils.noarch.Logger.logException(SafeCall.class , e);
			return null;
		}
	}
}
