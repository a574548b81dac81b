/*
 * Reacts to a button press by reading the selected promotion and client from the list's combos and
 * the start and stop fields, checking them, and storing one card range through the list's session.
 * When no single client is chosen, a profile flag decides whether to stop with a warning or to go
 * on with client id -1. After a save, the table is refreshed and both fields are cleared.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

import ro.ixsanix.promo.gui.PromotiiClientiList;
import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.Validators;

public final class AddClientCardAction implements ActionListener
{

    private JTextField startField;
    private JTextField stopField;
    private PromotiiClientiList list;
    
    public AddClientCardAction(PromotiiClientiList list, JTextField startField, JTextField stopField)
    {
        this.list = list;
        this.startField = startField;
        this.stopField = stopField;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent actionEvent)
    {
        Promotion promotion = (Promotion)PromotiiClientiList.getPromotionCombo(list).getSelectedItem();
        // -1 stands for no client and is kept when the client combo has everything selected and
        // the profile does not require a client.
        int clientId = -1;
        if (SharedHelpers.anythingButAllSelected(PromotiiClientiList.getClientCombo(list)))
        {
            clientId = ((Client)PromotiiClientiList.getClientCombo(list).getSelectedItem()).getId();
        } else
        {
            if (ProfileSettings.getInstance().clientRequired)
            {
                Dialogs.showWarning(PromotiiClientiList.getOwnerComponent(list), "Selectati un client", Labels.nuPotContinua);
                return;
            }
        }
        
        String start = startField.getText();
        if (!Validators.correctString(start))
        {
            Dialogs.showWarning(PromotiiClientiList.getOwnerComponent(list), "Completati card start", Labels.nuPotContinua);
            startField.requestFocus();
            return;
        }
        // A null promotion skips the save without any message, even though the start code has
        // already passed the check.
        if (promotion!=null)
        {
            String stop = stopField.getText();
            if (stop==null) stop = "";
            // An empty or null stop code makes a single-card range, e.g. start "100" with a blank
            // stop is saved as 100 to 100.
            if (stop.equals(""))
            {
                stop = start;
            }
            PromotiiClientiList.getSession(list).addCard(clientId, promotion.id, start, stop);
            PromotiiClientiList.refreshTable(list);
            startField.setText("");
            stopField.setText("");
        }
    }    
}
