/*
 * Click handler for one product button: stores that product as the dialog's choice, then disposes
 * the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChooseProductListener implements ActionListener {

	private ChooseProductDialog dialog;

	private MenuItemRow product;

	ChooseProductListener(ChooseProductDialog dialog, MenuItemRow product) {
		this.dialog = dialog;
		this.product = product;
	}

	public final void actionPerformed(ActionEvent event) {
		dialog.chosenProduct = product;
		dialog.dispose();
	}
}
