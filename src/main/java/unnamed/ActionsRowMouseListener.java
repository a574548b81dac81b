/*
 * A press on a row of the kitchen's action list selects the row (or takes its selection back) and
 * makes it the current row, whose details Detalii shows. The table shows the rows selected.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ActionsRowMouseListener extends MouseAdapter
{
	private final WaiterActionsTablePanel panel;

	ActionsRowMouseListener(WaiterActionsTablePanel panel)
	{
		this.panel = panel;
		panel.table.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// the rows keep the colour of their status; the selected ones are written in blue
		panel.table.setSelectionForeground(java.awt.Color.BLUE);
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
		line.selected = !line.selected;
		panel.owner.currentItem = line;
		javax.swing.SwingUtilities.invokeLater(() -> WaiterSelection.show(panel.owner));
	}
}
