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

	/**
	 * The chooser with its list narrowed at first by this text (e.g. the phone of a caller); a new
	 * client asked for is entered at once (person form) and is the one chosen.
	 */
	public ClientChooserDialog(JFrame owner , String search)
	{
		JDialog dialog = Dialogs.createDialog(panel, owner, Labels.alegetiUnClient, 1.5);
		panel.chooser = dialog;
		panel.doStuff();
		panel.search.setText(search == null ? "" : search);
		dialog.setVisible(true);
		if (panel.mustAdd)
		{
			int id = new ClientDialogHelper(owner, GroupManager.getInstance(), null, false, new PersonPanelFactory()).clientId;
			panel.selectedClient = id > 0 ? GroupManager.getInstance().getClient(id) : null;
			panel.selected = panel.selectedClient == null ? -1 : id;
		}
	}
}
