/*
 * The "simplestocks" module: adds the simple stocks screen (a quantity per stock and location) to
 * the main window.
 */
package ro.ixsanix.restaurant.modules.simplestocks;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import unnamed.NameValuePair;
import unnamed.RestaurantModule;

public class Module implements RestaurantModule
{
	@Override
	public Collection getPanels()
	{
		Vector<NameValuePair> panels = new Vector<NameValuePair>();
		panels.add(new NameValuePair("ro.ixsanix.simplestocks.gui.SimpleStocksPanel" , "Stocuri simple"));
		return panels;
	}

	@Override
	public void configure(String[] args , Hashtable shared)
	{
	}
}
