/*
 * An order's panel (TableOrderPanel), Detalii: the details of its lines in a text dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DetailsOrderListener implements ActionListener
{
	private final OrderActionsListPanel panel;

	DetailsOrderListener(OrderActionsListPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e)
	{
		new TextDetailDialog(ColorUtils.mainFrame , panel.owner.logic.getDetails(OrderRows.ids(panel.tm.data , -1)));
	}
}
