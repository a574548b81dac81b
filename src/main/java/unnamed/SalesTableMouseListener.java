/*
 * Moves sale quantities between two product groups when a row of a sales table is pressed. A plain
 * press transfers one unit, or the whole quantity if it is below one. An Alt or right-button press
 * first asks for a quantity. After a transfer, the panel reloads.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import ro.prinezo.utils.noarch.Validators;

final class SalesTableMouseListener implements MouseListener {

	private JTable table;

	private ProductGroup targetLocation;

	private SalesPanel salesPanel;

	private ProductGroup sourceLocation;

	SalesTableMouseListener(SalesPanel salesPanel, JTable table, ProductGroup sourceLocation,
			ProductGroup targetLocation) {
		this.salesPanel = salesPanel;
		this.table = table;
		this.sourceLocation = sourceLocation;
		this.targetLocation = targetLocation;
	}

	public final void mouseClicked(MouseEvent e) {
	}

	public final void mouseEntered(MouseEvent e) {
	}

	public final void mouseExited(MouseEvent e) {
	}

	public final void mousePressed(MouseEvent e) {
		int row = ((JTable) e.getSource()).rowAtPoint(e.getPoint());
		@SuppressWarnings("unchecked")
		Vector<Sale> sales = (Vector<Sale>) salesPanel.salesHash.get(table);
		if (row == -1) {
			return;
		}
		Sale sale = sales.elementAt(row);
		double qty = 0;
		boolean ok = false;
		int modifiers = e.getModifiers();
		if ((modifiers & KeyEvent.ALT_MASK) > 0 || (modifiers & KeyEvent.BUTTON3_MASK) > 0) {
			String answer = JOptionPane.showInputDialog(MainWindow.mainFrame, "Cantitatea", NumberFormatting.formatQuantity(sale.quantity));
			// Input that fails validation leaves ok false, so nothing is transferred.
			if (Validators.correctDouble(answer)) {
				qty = Parsers.toDouble(answer);
				ok = true;
			}
		} else {
			// For example, a quantity of 0.4 transfers 0.4, while a quantity of 3 transfers 1.
			qty = Math.min(1D, sale.quantity);
			ok = true;
		}
		if (ok) {
			salesPanel.logic.transfer(sourceLocation, targetLocation, sale, qty);
			salesPanel.reload();
		}
	}

	public final void mouseReleased(MouseEvent e) {
	}
}
