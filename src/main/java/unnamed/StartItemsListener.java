/*
 * The kitchen's action list, Incep: the selected new lines are started.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartItemsListener implements ActionListener
{
	private final WaiterActionsPanel panel;

	StartItemsListener(WaiterActionsPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		panel.logic.startItems(WaiterSelection.ids(panel) , OrderLogic.NEW);
		WaiterSelection.done(panel);
	}
}
