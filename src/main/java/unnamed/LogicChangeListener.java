/*
 * Reloads the production form's products when the products change (AddProductieResetAction).
 */
package unnamed;

import ro.ixsanix.restaurant.gui.AddProductiePanel;

public final class LogicChangeListener implements Refreshable
{
	private final Refreshable target;

	public LogicChangeListener(AddProductiePanel panel)
	{
		target = new AddProductieResetAction(panel);
	}

	@Override
	public void refresh()
	{
		target.refresh();
	}
}
