/*
 * A module that adds screens to the main window: getPanels gives them as NameValuePair(panel
 * class, title); configure hands it the command-line arguments and the shared map first.
 */
package unnamed;

import java.util.Collection;
import java.util.Hashtable;

public interface RestaurantModule
{
	Collection getPanels();

	void configure(String[] args , Hashtable shared);
}
