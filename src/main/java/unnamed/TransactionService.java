/*
 * Keeps the time of the last change that the sales logic reported (event 6) in table app_status:
 * TransactionTask runs its refresh statement and commits.
 */
package unnamed;

import java.sql.PreparedStatement;

public final class TransactionService
{
	/** The service's prepared statements. */
	public static final class Statements
	{
		public PreparedStatement refreshStatement;
	}

	private static TransactionService instance;

	public final DbConnection connection;
	private final Statements statements = new Statements();

	public static synchronized TransactionService getInstance()
	{
		if (instance == null)
		{
			instance = new TransactionService(DatabaseSession.getInstance());
		}
		return instance;
	}

	private TransactionService(DbConnection connection)
	{
		this.connection = connection;
		statements.refreshStatement = connection.prepare("update app_status set last_refresh = now()");
	}

	public Statements getStatements()
	{
		return statements;
	}
}
