/*
 * The sale screen's Observatii pacient item: edits the order's notes (EditObservationsAction).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

final class PatientNotesMenuListener implements ActionListener
{
	private final TableActionsPanel owner;
	private final JPanel panel;

	PatientNotesMenuListener(TableActionsPanel owner , JPanel panel)
	{
		this.owner = owner;
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		new EditObservationsAction(owner , panel).actionPerformed(event);
		owner.refreshHeader();
	}
}
