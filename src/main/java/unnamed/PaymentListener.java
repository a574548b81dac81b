/*
 * Records a paid fiscal invoice: it asks for the paid amount, prefilled from the panel's
 * paid-amount field, and rejects text that is not a valid number. It asks for confirmation when an
 * existing invoice is being edited. It then saves with type code 3, the payment flag on and the
 * parsed amount, and closes the parent dialog.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import ro.ixsanix.facturi.gui.AddFacturaPanel;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.utils.noarch.Validators;

public final class PaymentListener implements ActionListener
{
    private AddFacturaPanel panel;

	public PaymentListener(AddFacturaPanel panel)
    {
		super();
        this.panel = panel;
	}

	public final void actionPerformed(ActionEvent arg0)
    {
		String answer = JOptionPane.showInputDialog(ColorUtils.mainFrame, "Suma achitata", AddFacturaPanel.getPaidAmountField(panel).getText());
		// Validation comes before parsing, so AmountParser only sees text that passed
		// correctDouble.
		if (!Validators.correctDouble(answer))
        {
			MessageBox.showError(ColorUtils.mainFrame, "Introduceti un numar", Labels.nuPotContinua);
			return;
		}
		double value = AmountParser.parseAmount(answer);
		boolean confirmed = true;
		if (AddFacturaPanel.getEditedFactura(panel) != null) confirmed = MessageBox.confirm((Component)ColorUtils.mainFrame, "Confirmare", "");
		if (confirmed)
        {
			int tip = 3;
			AddFacturaPanel.saveFactura(panel, "Factura fiscala", tip, AddFacturaPanel.getFacturaItems(panel), true, value, StockLogic.COMANDA_TYPE.EFECTUAT);
			if (AddFacturaPanel.getParentDialog(panel) != null) AddFacturaPanel.getParentDialog(panel).dispose();
		}
	}
}
