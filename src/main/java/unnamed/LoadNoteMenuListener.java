/*
 * The sale screen's cash load item (Labels.incarcaCasa): puts the amount typed into the register
 * (LoadCreditAction).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

final class LoadNoteMenuListener implements ActionListener
{
	private final TableActionsPanel owner;
	private final JPanel panel;

	LoadNoteMenuListener(TableActionsPanel owner , JPanel panel)
	{
		this.owner = owner;
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		new LoadCreditAction(owner , panel).actionPerformed(event);
	}
}
