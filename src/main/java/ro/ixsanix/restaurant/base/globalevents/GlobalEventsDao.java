/*
 * The statements of the global events (table global_events): the time of a topic's latest event,
 * the insert (topic, operation type, time, payload, result; the callers bind them) and the events
 * of a topic after a time, oldest first.
 */
package ro.ixsanix.restaurant.base.globalevents;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import unnamed.DbConnection;
import unnamed.PreparedStatementOwner;

public final class GlobalEventsDao implements PreparedStatementOwner
{
	private final DbConnection connection;

	public PreparedStatement lastCreatedAtStatement;
	public PreparedStatement insertStatement;
	private PreparedStatement eventsSinceStatement;

	public GlobalEventsDao(DbConnection connection)
	{
		this.connection = connection;
		buildPreparedStatements();
	}

	@Override
	public void buildPreparedStatements()
	{
		lastCreatedAtStatement = connection.prepare("select created_at from global_events where topic = ? order by created_at desc, id desc limit 1");
		insertStatement = connection.prepare("insert into global_events (topic, operation_type, created_at, payload, result) values (?, ?, ?, ?, ?)");
		eventsSinceStatement = connection.prepare("select id, topic, operation_type, created_at, payload::text, result::text from global_events"
				+ " where topic = ? and created_at > ? order by created_at, id");
	}

	public synchronized List<GlobalEventResultItem> getEventsSince(GlobalEventTopicEnum topic , Timestamp since) throws SQLException
	{
		List<GlobalEventResultItem> events = new ArrayList<GlobalEventResultItem>();
		eventsSinceStatement.setString(1 , topic.name());
		eventsSinceStatement.setTimestamp(2 , since);
		try (ResultSet rs = eventsSinceStatement.executeQuery())
		{
			while (rs.next())
			{
				GlobalEventResultItem event = new GlobalEventResultItem();
				event.id = rs.getInt(1);
				event.topic = rs.getString(2);
				event.operationType = rs.getString(3);
				event.createdAt = rs.getTimestamp(4);
				event.payload = rs.getString(5);
				event.result = rs.getString(6);
				events.add(event);
			}
		}
		return events;
	}
}
