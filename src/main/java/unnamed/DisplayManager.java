/*
 * The customer display. This installation has none attached, so there is nothing to open.
 */
package unnamed;

public final class DisplayManager
{
	private DisplayManager()
	{
	}

	public static void init()
	{
	}
}
