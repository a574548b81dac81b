/*
 * Saves the panel's items as an offer with type code 1, no paid amount and 0 as the amount. When
 * an existing invoice is being edited it asks for confirmation first, then closes the parent
 * dialog.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.facturi.gui.AddFacturaPanel;
import ro.ixsanix.stocks.StockLogic;

public final class OfertaListener implements ActionListener
{
    private AddFacturaPanel panel;

	public OfertaListener(AddFacturaPanel panel)
    {
		super();
        this.panel = panel;
	}

	public final void actionPerformed(ActionEvent evt)
    {
		StockLogic.COMANDA_TYPE comandaType = StockLogic.COMANDA_TYPE.EFECTUAT;
		// The profile's temporaryMode decides the order type passed to saveFactura: TEMPORARA when
		// set, EFECTUAT otherwise.
		if (ProfileSettings.getInstance().temporaryMode) comandaType = StockLogic.COMANDA_TYPE.TEMPORARA;
		boolean confirmed = true;
		if (AddFacturaPanel.getEditedFactura(panel) != null) confirmed = MessageBox.confirm((Component)ColorUtils.mainFrame, "Confirmare", "");
		if (confirmed)
        {
			AddFacturaPanel.saveFactura(panel, "Oferta", 1, AddFacturaPanel.getFacturaItems(panel), false, 0, comandaType);
			if (AddFacturaPanel.getParentDialog(panel) != null) AddFacturaPanel.getParentDialog(panel).dispose();
		}
	}
}
