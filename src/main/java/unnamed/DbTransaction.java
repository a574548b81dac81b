/*
 * The program's connection as a unit of work that the caller ends with endTransaction after its
 * commit or rollback (nothing is given back: the connection stays open).
 */
package unnamed;

import java.sql.Connection;

public class DbTransaction extends DbConnection
{
	public DbTransaction(Connection connection)
	{
		super(connection);
	}

	public void endTransaction()
	{
		release();
	}
}
