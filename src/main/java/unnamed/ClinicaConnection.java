/*
 * The program's connection as the clinic's services hold it: besides commit and rollback, the id
 * the last insert generated (getIdGenerator) and the lists the services keep between reads
 * (getCache), which a change empties.
 */
package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

public final class ClinicaConnection extends DbConnection
{
	private final Cache cache = new Cache();
	private final IdGenerator idGenerator = new IdGenerator();

	public ClinicaConnection(Connection connection)
	{
		super(connection);
	}

	public IdGenerator getIdGenerator()
	{
		return idGenerator;
	}

	public Cache getCache()
	{
		return cache;
	}

	/** The id of the row the last insert of this session generated. */
	public final class IdGenerator
	{
		public int next() throws SQLException
		{
			try (PreparedStatement statement = prepare("select lastval()"); ResultSet rs = statement.executeQuery())
			{
				rs.next();
				return rs.getInt(1);
			}
		}
	}

	/** Lists read once and kept by name until invalidate. */
	public static final class Cache
	{
		private final Hashtable<String, Vector> lists = new Hashtable<String, Vector>();

		public synchronized Vector get(String name)
		{
			return lists.get(name);
		}

		public synchronized void put(String name , Vector list)
		{
			lists.put(name , list);
		}

		public synchronized void invalidate()
		{
			lists.clear();
		}
	}
}
