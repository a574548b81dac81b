/*
 * An order's panel (TableOrderPanel), Terminat: the order's started lines are finished.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FinishOrderListener implements ActionListener
{
	private final OrderActionsListPanel panel;

	FinishOrderListener(OrderActionsListPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		panel.owner.logic.finishItems(OrderRows.ids(panel.tm.data , OrderLogic.STARTED) , OrderLogic.STARTED);
		panel.owner.reload();
	}
}
