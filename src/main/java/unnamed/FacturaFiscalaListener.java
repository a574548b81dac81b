/*
 * Saves the panel's items as a fiscal invoice with type code 3, the payment flag off, amount 0 and
 * order type EFECTUAT, then closes the parent dialog. When an existing invoice is being edited the
 * user must confirm first; a refusal changes nothing.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.facturi.gui.AddFacturaPanel;
import ro.ixsanix.stocks.StockLogic;

public final class FacturaFiscalaListener implements ActionListener
{
    private AddFacturaPanel panel;

	public FacturaFiscalaListener(AddFacturaPanel panel)
    {
		super();
        this.panel = panel;
	}

	public final void actionPerformed(ActionEvent arg0)
    {
		boolean confirmed = true;
		if (AddFacturaPanel.getEditedFactura(panel) != null) confirmed = MessageBox.confirm((Component)ColorUtils.mainFrame, "Confirmare", "");
		if (confirmed)
        {
			AddFacturaPanel.saveFactura(panel, "Factura fiscala", 3, AddFacturaPanel.getFacturaItems(panel),
                    false, 0d, StockLogic.COMANDA_TYPE.EFECTUAT);
			// The null check lets the panel be used without an enclosing dialog.
			if (AddFacturaPanel.getParentDialog(panel) != null) AddFacturaPanel.getParentDialog(panel).dispose();
		}
	}
}
