/*
 * The sale screen's Schimba operator item: the order passes to another waiter
 * (ChangeOperatorAction).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

final class ChangeOperatorMenuListener implements ActionListener
{
	private final TableActionsPanel owner;
	private final JPanel panel;

	ChangeOperatorMenuListener(TableActionsPanel owner , JPanel panel)
	{
		this.owner = owner;
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		new ChangeOperatorAction(owner , panel).actionPerformed(event);
	}
}
