/*
 * The sale screen's Recalculate item: computes the order's total again and shows its lines
 * (RefreshOrderAction).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RecalculateMenuListener implements ActionListener
{
	private final TableActionsPanel owner;

	RecalculateMenuListener(TableActionsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		if (owner.order != null)
		{
			new RefreshOrderAction(owner).actionPerformed(event);
		}
	}
}
