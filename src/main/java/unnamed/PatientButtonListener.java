/*
 * The sale screen's Pacient button: a patient chosen or added becomes the order's client
 * (SelectClientAction).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PatientButtonListener implements ActionListener
{
	private final TableActionsPanel owner;
	private final PatientEditor editor;

	PatientButtonListener(TableActionsPanel owner , PatientEditor editor)
	{
		this.owner = owner;
		this.editor = editor;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		new SelectClientAction(owner , editor).actionPerformed(event);
		owner.refreshHeader();
	}
}
