/*
 * The sale screen's Intermediara item: sends the lines not sent yet to the kitchen printers
 * (SendOrderAction2).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IntermediaryMenuListener implements ActionListener
{
	private final TableActionsPanel owner;

	IntermediaryMenuListener(TableActionsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		new SendOrderAction2(owner).actionPerformed(event);
		owner.reloadOrderLines();
	}
}
