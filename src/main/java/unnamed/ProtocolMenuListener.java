/*
 * The sale screen's Protocol item: flips the order's protocol flag (ToggleProtocolAction).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProtocolMenuListener implements ActionListener
{
	private final TableActionsPanel owner;

	ProtocolMenuListener(TableActionsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		new ToggleProtocolAction(owner).actionPerformed(event);
	}
}
