/*
 * The modal client chooser: the clients list, where a client is picked (panel.selected,
 * panel.selectedClient) or a new one asked for (panel.mustAdd). It returns once it is closed.
 */
package unnamed;

import javax.swing.JDialog;
import javax.swing.JFrame;

public final class ClientChooserDialog
{
	public final ClientsPanel panel = new ClientsPanel();

	public ClientChooserDialog(JFrame owner)
	{
		JDialog dialog = Dialogs.createDialog(panel, owner, Labels.alegetiUnClient, 1.5);
		panel.chooser = dialog;
		panel.doStuff();
		dialog.setVisible(true);
	}
}
