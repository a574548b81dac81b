/*
 * Handles the order search field of an ErpMainPanel. An integer is looked up as an order id
 * through getOrdersById and shown as the only row, an empty field calls showOrders with -1 and
 * false, and any other text leaves the list as it is. Each path ends with refreshOrders.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JTextField;

import ro.ixsanix.restaurant.gui.erpsales.ErpMainPanel;
import ro.prinezo.utils.noarch.Validators;

public final class ErpSearchOrderListener implements ActionListener {
    private JTextField textField;
    private ErpMainPanel panel;

    public ErpSearchOrderListener(ErpMainPanel panel, JTextField textField) {
        this.panel = panel;
        this.textField = textField;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        String text = this.textField.getText();
        if (Validators.correctInteger(text)) {
            String currentText = this.textField.getText();
            if (Validators.correctInteger(currentText)) {
                Integer number = Integer.valueOf(currentText);
                Vector resultVector = new Vector();
                resultVector.add(ErpMainPanel.getOrdersById(this.panel).get(number));
                ErpMainPanel.getOrderListModel(this.panel).setData(resultVector);
                // The field is cleared after a lookup, so pressing again with it empty returns to
                // the showOrders view.
                this.textField.setText("");
            }

            ErpMainPanel.refreshOrders(this.panel);
        } else if (text.isEmpty()) {
            ErpMainPanel.showOrders(this.panel, -1, false);
        }

        ErpMainPanel.refreshOrders(this.panel);
    }
}
