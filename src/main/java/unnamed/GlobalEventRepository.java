/*
 * Lazily created singleton that reads and writes global event rows through a GlobalEventsDao tied
 * to the current connection key of DatabaseSession. Each public method first gets the DAO from
 * getDao, which creates it on demand. It then binds parameters on the DAO's prepared statements
 * and executes them. getLastCreatedAt and getEventsSince read per topic, and saveSettlement
 * inserts a SETTLEMENT row for a topic.
 */
package unnamed;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;

import ro.ixsanix.restaurant.base.globalevents.GlobalEventOperationTypeEnum;
import ro.ixsanix.restaurant.base.globalevents.GlobalEventResultItem;
import ro.ixsanix.restaurant.base.globalevents.GlobalEventTopicEnum;
import ro.ixsanix.restaurant.base.globalevents.GlobalEventsDao;

/**
 * Singleton helper pentru globalevents
 *
 */
public final class GlobalEventRepository
{

	// Connection pool
	private DatabaseSession connectionPool;

	// instance
	private static GlobalEventRepository instance;

	/**
	 * Private constructor;
	 */
	private GlobalEventRepository()
	{
		connectionPool = DatabaseSession.getInstance();
	}

	/**
	 * @param topic
	 * @return created_at of the found entry, or the default timestamp if there is none
	 */
	public Timestamp getLastCreatedAt(GlobalEventTopicEnum topic) throws SQLException
	{
		GlobalEventsDao dao = getDao();
		// Starts from DateUtils' default, so callers get a usable timestamp when the topic has no
		// rows; a returned row overwrites it.
		Timestamp dbCreatedAt = DateUtils.defaultTimestamp();
		dao.lastCreatedAtStatement.setString(1 , topic.name());
		ResultSet set = dao.lastCreatedAtStatement.executeQuery();
		// Only the first row is read; which row counts as latest is decided by the statement's
		// query.
		if (set.next())
		{
			dbCreatedAt = set.getTimestamp("created_at");
		}
		set.close();

		return dbCreatedAt;
	}

	public List <GlobalEventResultItem> getEventsSince(GlobalEventTopicEnum topic , Timestamp since) throws SQLException
	{
		GlobalEventsDao dao = getDao();
		List <GlobalEventResultItem> events = dao.getEventsSince(topic , since);
		return events;
	}

	public void saveSettlement(GlobalEventTopicEnum topic , Timestamp date) throws SQLException
	{
		GlobalEventsDao dao = getDao();
		dao.insertStatement.setString(1 , topic.name());
		dao.insertStatement.setString(2 , GlobalEventOperationTypeEnum.SETTLEMENT.name());
		dao.insertStatement.setTimestamp(3 , date);
		// The last two columns are stored as SQL NULL; a settlement row carries only topic,
		// operation type and timestamp.
		dao.insertStatement.setNull(4 , Types.OTHER);
		dao.insertStatement.setNull(5 , Types.OTHER);
		dao.insertStatement.execute();
	}
	/**
	 * Getter for instance. Thread safe
	 * @return GlobalEventRepository
	 */
	public static synchronized GlobalEventRepository getInstance()
	{
		// Creation happens under the class lock, so concurrent first calls share one instance.
		if (instance == null)
		{
			instance = new GlobalEventRepository();
		}

		return instance;
	}

	private synchronized GlobalEventsDao getDao()
	{
		// The key is fetched on every call rather than cached, so the DAO matches whatever key the
		// session reports now.
		ConnectionKey key = connectionPool.getConnectionKey();
		GlobalEventsDao dao = null;

		// The lookup is retried after each createDao, so the DAO returned is the one the pool has
		// registered under this key; the loop ends only when findDao returns non-null.
		while (dao == null)
		{
			dao = (GlobalEventsDao) connectionPool.findDao(
					GlobalEventsDao.class , key);

			if (dao == null)
			{
				connectionPool.createDao(GlobalEventsDao.class.getName() , key);
			}
		}

		return dao;
	}
}
