/*
 * A screen module that names its screens pages; it is loaded as a RestaurantModule.
 */
package unnamed;

import java.util.Collection;

public interface Plugin extends RestaurantModule
{
	Collection getPages();

	@Override
	default Collection getPanels()
	{
		return getPages();
	}
}
