/*
 * The kitchen's action list, Refuz: the kitchen refuses the selected lines.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefuseListener implements ActionListener
{
	private final WaiterActionsPanel panel;

	RefuseListener(WaiterActionsPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		panel.logic.answerItems(WaiterSelection.ids(panel) , false);
		WaiterSelection.done(panel);
	}
}
