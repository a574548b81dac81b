/*
 * Saves the panel's items as a goods accompanying note with type code 6 and order type EFECTUAT,
 * then closes the parent dialog; unlike the invoice and offer listeners it asks for no
 * confirmation when an invoice is being edited.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.facturi.gui.AddFacturaPanel;
import ro.ixsanix.stocks.StockLogic;

public final class AvizListener implements ActionListener
{
    private AddFacturaPanel panel;

	public AvizListener(AddFacturaPanel panel)
    {
		super();
        this.panel = panel;
	}

	public final void actionPerformed(ActionEvent arg0)
    {
		AddFacturaPanel.saveFactura(panel, "Aviz de insotire a marfii", 6, AddFacturaPanel.getFacturaItems(panel), false, 0d, StockLogic.COMANDA_TYPE.EFECTUAT);
		if (AddFacturaPanel.getParentDialog(panel) != null) AddFacturaPanel.getParentDialog(panel).dispose();
	}
}
