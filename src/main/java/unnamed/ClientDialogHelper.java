/*
 * The modal client dialog: edits the given client in the form of its kind, or, with no client,
 * offers a new person and a new company form (the company one first when asked). After it closes,
 * clientId is the saved client's id, or -1 when nothing was saved.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.clienti.gui.PersFizicaAddEditPanel;
import ro.ixsanix.clienti.gui.PersJuridicaAddEditPanel;
import ro.ixsanix.utils.Client;

public final class ClientDialogHelper
{
	public int clientId = -1;

	final JDialog dialog;
	final JTabbedPane forms = new JTabbedPane();

	public ClientDialogHelper(JFrame owner, GroupManager manager, Client client, boolean juridica, ClientEditPanelFactory factory)
	{
		this(owner, client, juridica, factory);
		dialog.setVisible(true);
	}

	/** The dialog built but not shown (the tests fill and save its forms). */
	ClientDialogHelper(JFrame owner, Client client, boolean juridica, ClientEditPanelFactory factory)
	{
		if (client == null || !(client instanceof ClientPersJuridica))
		{
			PersFizicaAddEditPanel person = factory.createPhysicalPersonPanel();
			person.setClient(client);
			forms.addTab("Persoana fizica", new JScrollPane(person));
		}
		if (client == null || client instanceof ClientPersJuridica)
		{
			PersJuridicaAddEditPanel company = factory.createLegalPersonPanel();
			company.setClient(client);
			forms.addTab("Persoana juridica", new JScrollPane(company));
		}
		if (client == null && juridica)
		{
			forms.setSelectedIndex(1);
		}
		JButton save = new JButton(Labels.salveaza);
		save.addActionListener(e -> save());
		JButton cancel = new JButton(Labels.renunta);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(save);
		buttons.add(cancel);
		JPanel content = new JPanel(new BorderLayout());
		content.add(forms, BorderLayout.CENTER);
		content.add(buttons, BorderLayout.SOUTH);
		dialog = Dialogs.createDialog(content, owner, client == null ? "Client nou" : client.toString(), 1.3);
		cancel.addActionListener(e -> dialog.dispose());
	}

	/** Saves the form shown; the dialog closes once it is saved. */
	void save()
	{
		Component form = ((JScrollPane) forms.getSelectedComponent()).getViewport().getView();
		int id = form instanceof PersJuridicaAddEditPanel ? ((PersJuridicaAddEditPanel) form).save() : ((PersFizicaAddEditPanel) form).save();
		if (id > 0)
		{
			clientId = id;
			dialog.dispose();
		}
	}
}
