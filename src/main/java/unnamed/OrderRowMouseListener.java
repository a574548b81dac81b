/*
 * A press on a finished row of the waiter's list (WaiterPanel) serves it, once the screen confirms;
 * the list is read again.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

final class OrderRowMouseListener extends MouseAdapter
{
	private final WaiterListPanel panel;

	OrderRowMouseListener(WaiterListPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		int row = panel.table.rowAtPoint(e.getPoint());
		if (row == -1 || !(panel.tm.getRow(row) instanceof OrderLine))
		{
			return;
		}
		OrderLine line = (OrderLine) panel.tm.getRow(row);
		if (line.status == OrderLogic.FINISHED && panel.owner.waiterInterface.confirm(line.rowId))
		{
			Vector<OrderLine> rows = new Vector<OrderLine>();
			rows.add(line);
			panel.owner.logic.serveItems(rows , panel.owner.username);
		}
		panel.reloadData();
	}
}
