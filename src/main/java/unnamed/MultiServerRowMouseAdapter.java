/*
 * Shows a popup on non-left presses over a row of the multi-server table, offering shift close and
 * closing open orders for that row's server. Each action listener gets this adapter, the row's
 * bean, the menu and the row index.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import ro.ixsanix.restaurant.gui.admin.multiserver.MultiServerBean;
import ro.ixsanix.restaurant.gui.admin.multiserver.MultiServerPanel;

/**
 * Shows the actions popup for a row of the multi-server table.
 *
 */
public final class MultiServerRowMouseAdapter extends MouseAdapter {
	/** The related panel. */
	final MultiServerPanel panel;

	/**
	 * Constructor.
	 *
	 * @param multiServerPanel
	 *            the related panel.
	 */
	public MultiServerRowMouseAdapter(final MultiServerPanel multiServerPanel) {
		this.panel = multiServerPanel;
	}

	/** {@inheritDoc} */
	@Override
	public final void mousePressed(final MouseEvent e) {
		// The adapter must be registered on a JTable, since the event source is cast to one.
		final JTable table = (JTable) e.getSource();
		final Point point = e.getPoint();
		final int row = table.rowAtPoint(point);

		// Presses outside every row are ignored.
		if (row == -1) {
			return;
		}

		final MultiServerBean bean = (MultiServerBean) MultiServerPanel.getModel(panel)
				.getRow(row);
		final int modifiers = e.getModifiers();
		// Any press without the BUTTON1 mask counts as the right button, so a middle-button press
		// also opens the popup.
		final boolean rightMouseButton = (modifiers & InputEvent.BUTTON1_MASK) <= 0;
		if (rightMouseButton) {
			final JPopupMenu actionsPopupMenu = new JPopupMenu();
			final JMenuItem shiftCloseMenuItem = new JMenuItem(Labels.seara);
			actionsPopupMenu.add(shiftCloseMenuItem);

			final JMenuItem closeOpenOrders = new JMenuItem("Inchide comenzi deschise");
			actionsPopupMenu.add(closeOpenOrders);
			actionsPopupMenu.setInvoker(MultiServerPanel.getPopupInvoker(panel));
			// The listeners keep the row index so they can refresh that row after their remote
			// call.
			shiftCloseMenuItem.addActionListener(new ShiftCloseActionListener(this, bean,
					actionsPopupMenu, row));

			closeOpenOrders
					.addActionListener(new CloseOpenOrdersActionListener(this, bean,
							actionsPopupMenu, row));

			actionsPopupMenu.show(e.getComponent(), e.getX(), e.getY());
		}
	}
}
