/*
 * The sale screen's Promotie item: a promotion chosen for the order (ChoosePromotionAction).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PromotionMenuListener implements ActionListener
{
	private final TableActionsPanel owner;

	PromotionMenuListener(TableActionsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		new ChoosePromotionAction(owner).actionPerformed(event);
		owner.refreshTotals();
	}
}
