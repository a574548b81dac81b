package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.clienti.ClientPersFizica;

/**
 * Shows the history of the patient on the owner's current order in a dialog titled "Istoric
 * pacient". Nothing happens when there is no order or its client id is 0 or below.
 */
final class PatientHistoryAction implements ActionListener {
    private TableActionsPanel owner;

    PatientHistoryAction(TableActionsPanel owner) {
        this.owner = owner;
    }

    @Override
	public final void actionPerformed(ActionEvent actionevent) {
        if(owner.order != null && owner.order.getIdClient() > 0)
        {
            // The client is cast to ClientPersFizica, so the order's client must be of that type.
            ClientPersFizica fizica = (ClientPersFizica)GroupManager.getInstance().getClient(owner.order.getIdClient());
            ClientPanel clientpanel = new ClientPanel(fizica);
            Dialogs.openDialog(clientpanel, ColorUtils.mainFrame, "Istoric pacient", 1.1D).setVisible(true);
        }
    }
}
