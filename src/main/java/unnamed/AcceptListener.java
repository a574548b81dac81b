/*
 * The kitchen's action list, Accept: the kitchen accepts the selected lines.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AcceptListener implements ActionListener
{
	private final WaiterActionsPanel panel;

	AcceptListener(WaiterActionsPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		panel.logic.answerItems(WaiterSelection.ids(panel) , true);
		WaiterSelection.done(panel);
	}
}
