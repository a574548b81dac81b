/*
 * Removes a sale line when its row is double-clicked and the user confirms, then redraws the table
 * and recalculates the total. The dialog is shown over the panel passed in, while the data and
 * total belong to owner; ProductSalesPanel passes itself for both.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;
import javax.swing.JTable;

final class SaleRowDeleteListener implements MouseListener {
	private ProductSalesPanel owner;
	private JPanel panel;
	SaleRowDeleteListener(ProductSalesPanel owner, JPanel panel) {
		this.owner = owner;
		this.panel = panel;
	}
	
	@Override
	public final void mouseExited(MouseEvent e)	{}

	@Override
	public final void mouseEntered(MouseEvent e) {}

	@Override
	public final void mouseReleased(MouseEvent e) {}

	@Override
	public final void mouseClicked(MouseEvent e) {}

	@Override
	public final void mousePressed(MouseEvent e) {
		// The table is taken from the event source, so this listener must be added to a JTable.
		JTable table = (JTable) e.getSource();
		Point p = e.getPoint();
		int row = table.rowAtPoint(p);
		if(row != -1) {
			if(e.getClickCount() == 2) {
				boolean s = Dialogs.confirm(panel,
							"Doriti sa stergeti aceasta inregistrare", 
							Labels.confirmare);
				if(s) {
					// The clicked row index is used directly as the index into the data vector.
					owner.itemsTm.data.removeElementAt(row);
					owner.itemsTm.fireTableDataChanged();
					owner.updateTotal();
				}
			}			
		}
	}

}
