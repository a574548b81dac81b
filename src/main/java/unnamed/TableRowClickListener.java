/*
 * Acts on a mouse press over a row of WaiterListPanel2. The OrderLine's count picks the step to
 * run, the waiter interface confirms it, and OrderLogic then starts, serves or finishes the item.
 * Clicks, releases, enter and exit events are ignored.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JTable;

final class TableRowClickListener implements MouseListener {

	TableRowClickListener(WaiterListPanel2 parent) {
		super(); 
		this.panel = parent;
	}

	private 
	WaiterListPanel2 panel;
	@Override
	public final void mouseClicked(final MouseEvent me) {
	}


	@Override
	public final void mouseEntered(final MouseEvent me) {
	}


	@Override
	public final void mouseExited(final MouseEvent me) {		
	}


	@Override
	public final void mousePressed(final MouseEvent me) {
		JTable table = (JTable) me.getSource();
		int row = table.rowAtPoint(me.getPoint());
		// rowAtPoint returns -1 when the press is not over a row, and such presses do nothing.
		if (row == -1) return;

		Object value = panel.tm.getRow(row);
		// String rows are skipped before the cast to OrderLine.
		if (value instanceof String) {
			return;
		}
		
		final OrderLine item = (OrderLine)value;
		// These are the numbers the status buttons in BaseStatusChangeListener use: 1 starts the
		// item, 5 serves it and 6 finishes it. Any other count only triggers the reload.
		switch (item.count) {
		case 1:
			if (panel.owner.waiterInterface.confirm(item.rowId)) {
				panel.owner.logic.startItems(item.getIds(), item.count);
			}
			break;
		case 5:
			Vector v = new Vector();
			v.add(item);
			if (panel.owner.waiterInterface.confirm(item.rowId)) {
				// The item is served as a one-element Vector with an empty first name and the
				// owner's userName.
				panel.owner.logic.serveItems(v, "", panel.owner.userName);
			}
			break;
		case 6:
			if (panel.owner.waiterInterface.confirm(item.rowId)) {
				new Fixture().value = -1.0;
				panel.owner.logic.finishItems(item.getIds(), item.count);
			}
			break;
		}
		// Reloads after every press on an OrderLine row, even when the user declined or no case
		// matched.
		panel.reloadData();
	}
	

	@Override
	public final void mouseReleased(final MouseEvent me) {
		
	}
}
