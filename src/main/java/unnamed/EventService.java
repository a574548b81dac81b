/*
 * The event service of the start. This installation has no event sources to open.
 */
package unnamed;

public final class EventService
{
	private EventService()
	{
	}

	public static void init()
	{
	}
}
