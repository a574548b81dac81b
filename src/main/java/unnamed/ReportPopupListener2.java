/*
 * Opens a context menu with a single modify entry when a non-left button is pressed over a row of
 * the production report table. The row's ProductionRecord goes to a ModifyItemListener, which
 * reaches the panel's action handler through the package-visible panel field.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import ro.ixsanix.restaurant.gui.RaportProductiePanel;

public final class ReportPopupListener2 implements MouseListener {

	final RaportProductiePanel panel;

	public ReportPopupListener2(RaportProductiePanel panel) {
		super();
		this.panel = panel;
	}

	public final void mouseClicked(MouseEvent event) {
	}

	public final void mouseEntered(MouseEvent event) {
	}

	public final void mouseExited(MouseEvent event) {
	}

	public final void mousePressed(MouseEvent event) {
		// Any press that includes the left button is ignored, so only presses of the other buttons
		// open the menu.
		if ((event.getModifiers() & InputEvent.BUTTON1_MASK) > 0)
			return;
		JTable table = (JTable) event.getSource();
		// get the coordinates of the mouse click
		Point p = event.getPoint();
		// get the row index that contains that coordinate
		int rowNumber = table.rowAtPoint(p);
		// rowAtPoint returns -1 for a press below the last row, and then no menu appears.
		if (rowNumber == -1) {
			return;
		}
		// The view row index is used directly on the panel's row vector, with no view-to-model
		// conversion.
		ProductionRecord product = (ProductionRecord) RaportProductiePanel.getRows(panel).elementAt(rowNumber);
		// Create a menu object
		JPopupMenu menu = new JPopupMenu();
		JMenuItem modify = new JMenuItem(Labels.modifica);
		modify.addActionListener(new ModifyItemListener(this, product, menu));
		menu.add(modify);
		// The invoker is set to the panel's table, while the menu is placed at the event's
		// component and coordinates.
		menu.setInvoker(RaportProductiePanel.getTable(panel));
		menu.show(event.getComponent(), event.getX(), event.getY());
	}

	public final void mouseReleased(MouseEvent event) {
	}
}
