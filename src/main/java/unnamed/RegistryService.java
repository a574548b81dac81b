/*
 * The internal document registers (table registers): each key counts its own document numbers.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import ro.prinezo.utils.noarch.Logger;

public final class RegistryService
{
	private static RegistryService instance;

	private final DbConnection connection;
	private final PreparedStatement nextStatement;

	public static synchronized RegistryService getInstance()
	{
		if (instance == null)
		{
			instance = new RegistryService(DatabaseSession.getInstance());
		}
		return instance;
	}

	private RegistryService(DbConnection connection)
	{
		this.connection = connection;
		nextStatement = connection.prepare("insert into registers (key, name, last_number) values (?, ?, 1) "
				+ "on conflict (key) do update set last_number = registers.last_number + 1 returning last_number");
	}

	/** The next number of the register (1 for a new one); committed at once. 0 when it fails. */
	public synchronized int nextNumber(String key , String name)
	{
		try
		{
			nextStatement.setString(1 , key);
			nextStatement.setString(2 , name);
			try (ResultSet rs = nextStatement.executeQuery())
			{
				rs.next();
				int number = rs.getInt(1);
				connection.commit();
				return number;
			}
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
			try
			{
				connection.rollback();
			}
			catch (SQLException e1)
			{
				Logger.logException(this , e1);
			}
			return 0;
		}
	}
}
