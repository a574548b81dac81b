/*
 * Look-ups of the issued documents report: the name of a client by its id.
 */
package unnamed;

import ro.ixsanix.utils.Client;

public final class FacturiEmiseQueries
{
	private static FacturiEmiseQueries instance;

	public static synchronized FacturiEmiseQueries getInstance()
	{
		if (instance == null)
		{
			instance = new FacturiEmiseQueries();
		}
		return instance;
	}

	private FacturiEmiseQueries()
	{
	}

	/** The client's name, or "" when there is no such client. */
	public static String getClientName(int clientId)
	{
		Client client = GroupManager.getInstance().getClient(clientId);
		return client == null ? "" : client.toString();
	}
}
