/*
 * Keeps the payment-days field in step with the payment-term checkbox: ticking the box makes the
 * field editable and enabled, and unticking it turns both off.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.modules.contracte.StatusContracte;

public final class PaymentDaysToggleListener implements ActionListener {
    private StatusContracte statusContracte;

    public PaymentDaysToggleListener(StatusContracte statusContracte) {
        this.statusContracte = statusContracte;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        StatusContracte.getPaymentDaysField(statusContracte).setEditable(StatusContracte.getPaymentTermCheckBox(statusContracte).isSelected());
        StatusContracte.getPaymentDaysField(statusContracte).setEnabled(StatusContracte.getPaymentTermCheckBox(statusContracte).isSelected());
    }
}
