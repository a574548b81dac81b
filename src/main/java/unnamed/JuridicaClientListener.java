/*
 * Opens the delegate dialog for the client selected in the panel's client combo, but only when
 * that client is a legal entity; otherwise it shows an error on the panel's owner component and
 * stops.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.clienti.ClientPersFizica;
import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.facturi.gui.AddFacturaPanel;
import ro.ixsanix.utils.Client;

public final class JuridicaClientListener implements ActionListener
{
	private AddFacturaPanel panel;
	private Component component;

	public JuridicaClientListener(AddFacturaPanel panel, Component component)
    {
		super();
		this.panel = panel;
		this.component = component;
	}

	public final void actionPerformed(ActionEvent evt)
    {
		Client client;
		// A null selection or a ClientPersFizica is turned away here, which guards the cast to
		// ClientPersJuridica below.
		if ((client = (Client)AddFacturaPanel.getClientComboBox(panel).getSelectedItem()) == null || (client instanceof ClientPersFizica))
        {
			MessageBox.showError(AddFacturaPanel.getOwnerComponent(panel), "Alegeti o persoana juridica", Labels.nuPotContinua);
			return;
		}
		ClientPersJuridica pJuridica = (ClientPersJuridica)client;
		// The dialog object is not kept; it receives the stored component, the panel's parent
		// dialog, the main frame, the chosen client and the panel's delegates.
		new DelegatDialog(component, AddFacturaPanel.getParentDialog(panel), ColorUtils.mainFrame, pJuridica, AddFacturaPanel.getDelegate(panel));
	}
}
