package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.clienti.ClientPersJuridica;
import ro.ixsanix.utils.Client;

/**
 * Chooses or creates a client and assigns it to the owner's current order. The factory given to
 * the constructor supplies the edit panels for ClientDialogHelper.
 */
final class SelectClientAction implements ActionListener {
    private ClientEditPanelFactory factory;
    private TableActionsPanel owner;

    SelectClientAction(TableActionsPanel owner, ClientEditPanelFactory pf) {
        this.owner = owner;
        factory = pf;
    }

    @Override
	public final void actionPerformed(ActionEvent actionevent) {
        owner.beforeAction();
        ClientChooserDialog chooserdialog = new ClientChooserDialog(ColorUtils.mainFrame);
        // A selected value of -1 means no existing client was picked.
        int j = chooserdialog.panel.selected;
        int i = j;
        Client client = chooserdialog.panel.selectedClient;
        if(j != -1)
        {
            // When editSelectedClient is set, the picked client opens for editing, with the
            // company form chosen when it is a ClientPersJuridica.
            if(owner.config.editSelectedClient)
                new ClientDialogHelper(ColorUtils.mainFrame, GroupManager.getInstance(), client, client instanceof ClientPersJuridica, factory);
        } else
        if(chooserdialog.panel.mustAdd)
        {
            ClientDialogHelper clientdialoghelper;
            // A helper with no client creates a new one, and its resulting clientId becomes the id
            // to assign.
            clientdialoghelper = new ClientDialogHelper(ColorUtils.mainFrame, GroupManager.getInstance(), null, false, factory);
            i = clientdialoghelper.clientId;
        }
        // For example, picking client 42 assigns 42 and refreshes the totals. Cancelling without
        // mustAdd leaves -1, so nothing is assigned; the same happens if the helper returns -1.
        if(i != -1)
        {
            owner.logic.assignClient(owner.order, i, "");
            owner.refreshTotals();
        }
    }
}
