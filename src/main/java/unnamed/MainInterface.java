/*
 * The screen holding the order panels (TableOrderPanel): told of new lines, of the panel to show
 * alone (zoom; its zoomed flag set) or with the others again, and of the panel chosen.
 */
package unnamed;

import java.util.Date;

public interface MainInterface
{
	void notifyNewItems(Date when);

	void zoom(TableOrderPanel panel);

	void select(TableOrderPanel panel);
}
