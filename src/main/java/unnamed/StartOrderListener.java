/*
 * An order's panel (TableOrderPanel), Incep: the order's new lines are started.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartOrderListener implements ActionListener
{
	private final OrderActionsListPanel panel;

	StartOrderListener(OrderActionsListPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		panel.owner.logic.startItems(OrderRows.ids(panel.tm.data , OrderLogic.NEW) , OrderLogic.NEW);
		panel.owner.reload();
	}
}
