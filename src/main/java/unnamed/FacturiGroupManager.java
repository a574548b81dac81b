/*
 * The partners of the invoicing reports (the clients of GroupManager).
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.utils.Client;

public final class FacturiGroupManager
{
	private static FacturiGroupManager current;

	public static synchronized FacturiGroupManager getCurrent()
	{
		if (current == null)
		{
			current = new FacturiGroupManager();
		}
		return current;
	}

	private FacturiGroupManager()
	{
	}

	public Vector<Client> getClients()
	{
		return GroupManager.getInstance().getClients();
	}
}
