/*
 * Posts messages on a channel of the messaging table (MessengerDao) for the screens that show
 * them, each valid until its expiry, given in minutes since 1970 (TimeUtils.now()); read gives the
 * messages of a channel still valid. The caller of publish commits.
 */
package unnamed;

import java.sql.SQLException;
import java.util.Vector;

import ro.ixsanix.utils.messaging.db.MessengerDao;
import ro.prinezo.utils.noarch.Logger;

public final class Publisher
{
	private static Publisher instance;

	private final DbConnection connection;
	private final MessengerDao dao;

	public static synchronized Publisher getInstance()
	{
		if (instance == null)
		{
			instance = new Publisher(DatabaseSession.getInstance());
		}
		return instance;
	}

	private Publisher(DbConnection connection)
	{
		this.connection = connection;
		this.dao = new MessengerDao(connection);
	}

	public synchronized void publish(String channel, String text, long expires) throws SQLException
	{
		dao.insert(channel, text, expires * 60000L);
	}

	/** The messages of the channel that have not expired, oldest first. */
	public synchronized Vector<Message> read(String channel)
	{
		try
		{
			Vector<Message> messages = dao.findByChannel(channel);
			connection.commit();
			messages.sort((a, b) -> a.id - b.id);
			return messages;
		}
		catch (SQLException e)
		{
			Logger.logException(this, e);
			try
			{
				connection.rollback();
			}
			catch (SQLException e1)
			{
				Logger.logException(this, e1);
			}
			return new Vector<Message>();
		}
	}
}
