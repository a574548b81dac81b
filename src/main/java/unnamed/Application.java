/*
 * What the screen modules share once they are loaded: the program's logic.
 */
package unnamed;

import ro.ixsanix.restaurant.logic.RestLogic;

public final class Application
{
	private static Application instance;

	public RestLogic restLogic;

	public static synchronized Application getInstance()
	{
		if (instance == null)
		{
			instance = new Application();
		}
		return instance;
	}
}
