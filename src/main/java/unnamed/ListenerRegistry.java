/*
 * The program-wide object events (saved invoices, client payments ...), one registry for all.
 */
package unnamed;

public final class ListenerRegistry extends ObjectListenerSupport
{
	private static ListenerRegistry instance;

	public static synchronized ListenerRegistry getInstance()
	{
		if (instance == null)
		{
			instance = new ListenerRegistry();
		}
		return instance;
	}

	private ListenerRegistry()
	{
	}
}
