/*
 * The screens of the main window, in order: NameValuePair(panel class, tab title). The program's
 * own screens are listed here; the screen modules add theirs when they are loaded.
 */
package unnamed;

import java.util.Vector;

public final class TabRepository extends Vector<NameValuePair>
{
	public TabRepository()
	{
		// the program's own screens, in tab order: add(new NameValuePair(panel class, title));
		add(new NameValuePair("ro.ixsanix.stocks.gui.StocuriPanel", "Stocuri"));
	}
}
