/*
 * Empties the sales panel: clears the quantity field, removes every sale line, redraws the table
 * and resets the displayed total to zero.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class ClearAllAction implements ActionListener {
	private ProductSalesPanel panel;
	ClearAllAction(ProductSalesPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		panel.clearQuantity();
		Vector data = panel.itemsTm.data;
		// A null data vector is skipped, and the table is still told to redraw.
		if(data != null)
			data.removeAllElements();
		panel.itemsTm.fireTableDataChanged();
		panel.totalGeneral = 0;
		panel.updateTotal();
	}

}
