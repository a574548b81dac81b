/*
 * Reloads the production form's warehouses when the stocks announce a change of them
 * (AddProductieRefreshAction).
 */
package unnamed;

import ro.ixsanix.restaurant.gui.AddProductiePanel;

public final class StockChangeListener implements Refreshable
{
	private final Refreshable target;

	public StockChangeListener(AddProductiePanel panel)
	{
		target = new AddProductieRefreshAction(panel);
	}

	@Override
	public void refresh()
	{
		target.refresh();
	}
}
