/*
 * The main window under the name the time-keeping listeners use.
 */
package unnamed;

import javax.swing.JFrame;

public final class AppContext
{
	public static JFrame mainFrame;

	private AppContext()
	{
	}
}
