/*
 * The kitchen's action list, Terminata: the selected started lines are finished.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FinishListener implements ActionListener
{
	private final WaiterActionsPanel panel;

	FinishListener(WaiterActionsPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		panel.logic.finishItems(WaiterSelection.ids(panel) , OrderLogic.STARTED);
		WaiterSelection.done(panel);
	}
}
