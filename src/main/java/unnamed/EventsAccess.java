/*
 * Reaches the events' statements (EventsImpl) on the program's database connection.
 */
package unnamed;

import ro.ixsanix.utils.events.db.EventsImpl;

public final class EventsAccess
{
	private static EventsAccess instance;

	private EventsImpl events;

	public static synchronized EventsAccess getInstance()
	{
		if (instance == null)
		{
			instance = new EventsAccess();
		}
		return instance;
	}

	public synchronized EventsImpl getEvents()
	{
		if (events == null)
		{
			events = new EventsImpl(DatabaseSession.getInstance());
		}
		return events;
	}
}
