/*
 * Marks an order complete from the ID typed in a text field. The ID is validated, bound to the
 * sales statement and committed on the shared connection, and then listeners are notified with
 * code 9. On an SQL failure the error is logged and the work is rolled back.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JPanel;
import javax.swing.JTextField;

import ro.ixsanix.restaurant.gui.OrdineServirePanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.store.cl.SalesImpl;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class CompleteOrderListener implements ActionListener {

	private JTextField textField;

	private JPanel panel;

	private OrdineServirePanel ordersPanel;

	public CompleteOrderListener(OrdineServirePanel ordersPanel, JTextField textField, JPanel panel) {
		super();
		this.ordersPanel = ordersPanel;
		this.textField = textField;
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event) {
		String orderID;
		orderID = textField.getText();
		// An ID that fails Validators.correctString shows an error and returns with the field
		// focused and its text kept, so nothing reaches the database.
		if (!Validators.correctString (orderID)) {
			Dialogs.showError(panel, Labels.completatiOrdineaDeServire,
					Labels.nuPotContinua);
			textField.requestFocus();
			return;
		}
		RestLogic rest = RestLogic.getInstance();
		try {
			SalesImpl sales = rest.getSales();
			sales.completeOrderStatement.setString(1, orderID);
			sales.completeOrderStatement.execute();
			// Listeners are notified only after commit and close have both succeeded, because an
			// exception in either skips to the catch.
			rest.pos.commit();
			rest.pos.close();
			rest.notifyListeners(9);
		} catch (SQLException e) {
			Logger.logException(rest, e);
			try {
				// A failed rollback is logged too, and the connection is still closed afterwards.
				rest.pos.rollback();
			} catch (SQLException e2) {
				Logger.logException(rest, e2);
			}
			rest.pos.close();
		}
		// Runs even after an SQLException, which is logged after the connection is rolled back and
		// closed, so the panel refreshes and the field clears either way.
		ordersPanel.refresh();
		textField.setText("");
		textField.requestFocus();
	}
}
