/*
 * Reacts to an action on the invoice panel: with no invoice being edited it opens the invoice
 * dialog, otherwise it reloads the edited invoice by its number and id.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.facturi.gui.AddFacturaPanel;

public final class SelectedClientListener implements ActionListener
{
	private AddFacturaPanel panel;

	public SelectedClientListener(AddFacturaPanel panel)
    {
		super();
		this.panel = panel;
	}

	public final void actionPerformed(ActionEvent event)
    {
		if (AddFacturaPanel.getEditedFactura(panel) == null) AddFacturaPanel.openFacturaDialog(panel);
		else {
			String s = AddFacturaPanel.getEditedFactura(panel).numar;
			AddFacturaPanel.loadFactura(panel, s, AddFacturaPanel.getEditedFactura(panel).idFactura);
		}
	}
}
