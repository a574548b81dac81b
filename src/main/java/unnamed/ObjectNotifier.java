/*
 * The program-wide object events under the name the balance-export module uses: the one
 * ListenerRegistry (0 a saved invoice, 98 a client payment, each with the client's id).
 */
package unnamed;

public final class ObjectNotifier
{
	private ObjectNotifier()
	{
	}

	public static ListenerRegistry getInstance()
	{
		return ListenerRegistry.getInstance();
	}
}
