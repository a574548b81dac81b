/*
 * Saves the panel as an order through saveComanda rather than saveFactura. After confirmation for
 * an edited invoice, it resolves an address from the edited invoice and the selected client. It
 * ends editing only when saveComanda returns a positive value.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.facturi.gui.AddFacturaPanel;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.address.StructuredAddress;

public final class ComandaFermaListener implements ActionListener
{
    private AddFacturaPanel panel;

	public ComandaFermaListener(AddFacturaPanel panel)
    {
		super();
        this.panel = panel;
	}

	public final void actionPerformed(ActionEvent evt)
    {
		StockLogic.COMANDA_TYPE comandaType = StockLogic.COMANDA_TYPE.EFECTUAT;
		// Temporary mode switches the order type to COMANDA_FERMA; otherwise it stays EFECTUAT.
		if (ProfileSettings.getInstance().temporaryMode) comandaType = StockLogic.COMANDA_TYPE.COMANDA_FERMA;
		boolean confirmed = true;
		if (AddFacturaPanel.getEditedFactura(panel) != null) confirmed = MessageBox.confirm((Component)ColorUtils.mainFrame, "Confirmare", "");
		if (confirmed)
        {
			Client client = (Client)AddFacturaPanel.getClientComboBox(panel).getSelectedItem();
			StructuredAddress address = AddFacturaPanel.resolveAddress(AddFacturaPanel.getEditedFactura(panel), client);
			if (AddFacturaPanel.saveComanda(panel, comandaType, address) > 0) AddFacturaPanel.finishEditing(panel);
			// The parent dialog is disposed even when saveComanda returns zero or less, in which
			// case finishEditing was not called.
			if (AddFacturaPanel.getParentDialog(panel) != null) AddFacturaPanel.getParentDialog(panel).dispose();
		}
	}
}
