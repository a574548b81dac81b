/*
 * A fiscal printer as the program drives it: it is linked to the sales logic, given the print
 * settings and an activation listener, and reads its own settings.
 */
package unnamed;

import ro.ixsanix.restaurant.logic.RestLogic;

public interface FiscalDevice
{
	void setLogic(RestLogic logic);

	void setPrintSettings(PrintSettings settings);

	boolean isConnected();

	void setActivationListener(ActivationListener listener);

	void readSettings();
}
