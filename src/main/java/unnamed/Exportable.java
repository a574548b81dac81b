/*
 * A screen module that names its screens items; it is loaded as a RestaurantModule.
 */
package unnamed;

import java.util.Collection;

public interface Exportable extends RestaurantModule
{
	Collection getItems();

	@Override
	default Collection getPanels()
	{
		return getItems();
	}
}
