/*
 * Hears an object event about a client (the client itself, or the event's parameters with the
 * client's id under "id_client_key") and has the balance-export module export that client again.
 */
package unnamed;

import java.util.Map;

import ro.ixsanix.restaurant.modules.exportclientsold.Module;
import ro.ixsanix.utils.Client;

public final class ExportListener implements ValueCallback
{
	private final Module module;

	public ExportListener(Module module)
	{
		this.module = module;
	}

	@Override
	public void accept(Object value)
	{
		Client client = null;
		if (value instanceof Client)
		{
			client = (Client) value;
		}
		else if (value instanceof Map && ((Map) value).get("id_client_key") instanceof Integer)
		{
			client = GroupManager.getInstance().getClient((Integer) ((Map) value).get("id_client_key"));
		}
		if (client != null)
		{
			Module.exportClientOf(module, client);
		}
	}
}
