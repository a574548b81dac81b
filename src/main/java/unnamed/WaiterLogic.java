/*
 * The waiter's list of the lines of his orders (WaiterPanel): loadOrders reads them (getOrders
 * gives them again), updateStatus clears those of a status (they become served), serveItems serves
 * rows. activeStatus is the status the list shows (-1: every one but served).
 */
package unnamed;

import java.util.Vector;

public final class WaiterLogic
{
	private static WaiterLogic instance;

	public int activeStatus = -1;

	private final OrderLogic lines = new OrderLogic();
	private Vector orders = new Vector();

	public static synchronized WaiterLogic getInstance()
	{
		if (instance == null)
		{
			instance = new WaiterLogic();
		}
		return instance;
	}

	/** The rows last read. */
	public Vector getOrders()
	{
		return orders;
	}

	/** The lines of the waiter's orders of the status (-1: every one but served), only those sent to the kitchen when sentOnly, each labelled with its table. */
	public Vector loadOrders(int idUser , int status , boolean sentOnly)
	{
		orders = lines.loadWaiterItems(idUser , status , sentOnly);
		return orders;
	}

	/** The waiter's lines of the status (-1: of every status) become served. */
	public void updateStatus(int idUser , int status)
	{
		lines.clear(idUser , status , new Vector());
	}

	/** The lines of the rows are served by the user named. */
	public void serveItems(Vector rows , String user)
	{
		lines.serveItems(rows , "" , user);
	}
}
