/*
 * The sale screen's Istoric pacient button: the history of the order's patient
 * (PatientHistoryAction, of the clinic screens).
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HistoryButtonListener implements ActionListener
{
	private final TableActionsPanel owner;

	HistoryButtonListener(TableActionsPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		TableActionsBase.runAction("unnamed.PatientHistoryAction" , event , owner);
	}
}
