/*
 * The program's events (view events: type 1 is the start of a shift) as fiscal receipt matching reads
 * them: timeQuery gives the time of the last event of a type up to a moment (parameters: the
 * moment, the type), defaultQuery the time of the first event of a type (parameter: the type).
 */
package ro.ixsanix.utils.events.db;

import java.sql.PreparedStatement;

import unnamed.DbConnection;

public final class EventsImpl
{
	public final PreparedStatement timeQuery;
	public final PreparedStatement defaultQuery;

	public EventsImpl(DbConnection connection)
	{
		timeQuery = connection.prepare("select max(moment) from events where moment <= ? and type = ?");
		defaultQuery = connection.prepare("select min(moment) from events where type = ?");
	}
}
