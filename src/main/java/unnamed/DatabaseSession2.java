/*
 * The promotions' own session: the promotions that the sale screen offers and finds by code.
 */
package unnamed;

public final class DatabaseSession2
{
	private static DatabaseSession2 instance;

	public static synchronized DatabaseSession2 getInstance()
	{
		if (instance == null)
		{
			instance = new DatabaseSession2();
		}
		return instance;
	}

	private DatabaseSession2()
	{
	}
}
