/*
 * Button handler for one recent order: stores the order and its table details in the dialog's
 * selected and table fields, then disposes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.utils.Order;

final class ReprintOrderListener implements ActionListener {

	private Order order;

	private ReprintOrdersDialog dialog;

	private ProductGroup table;

	ReprintOrderListener(ReprintOrdersDialog dialog, Order order, ProductGroup tableDetails) {
		this.dialog = dialog;
		this.order = order;
		this.table = tableDetails;
	}

	public final void actionPerformed(ActionEvent event) {
		dialog.selected = order;
		dialog.table = table;
		dialog.dispose();
	}
}
