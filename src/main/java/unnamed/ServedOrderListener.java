/*
 * An order's panel (TableOrderPanel), Servit: the order's finished lines are served.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ServedOrderListener implements ActionListener
{
	private final OrderActionsListPanel panel;

	ServedOrderListener(OrderActionsListPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		panel.owner.logic.serveItems(OrderRows.rows(panel.tm.data , OrderLogic.FINISHED) , "" , panel.owner.username);
		panel.owner.reload();
	}
}
