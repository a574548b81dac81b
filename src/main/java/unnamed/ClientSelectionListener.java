/*
 * Opens the client edit dialog for the client chosen in the reservation form, then reselects that
 * client from a fresh lookup.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.utils.Client;

final class ClientSelectionListener implements ActionListener 
{
    private ClientEditPanelFactory factory;
    private ReservationPanel owner;
    
    ClientSelectionListener(ReservationPanel owner, final ClientEditPanelFactory factory)
    {
        this.owner = owner;
        this.factory = factory;
    }
    
    @Override
    public final void actionPerformed(ActionEvent ae) 
    {
        // Nothing happens unless a specific client is selected.
        if ( SharedHelpers.anythingButAllSelected(this.owner.clienti) ) 
        {
            final Object selectedItem = this.owner.clienti.getSelectedItem();
            final Client c = (Client) selectedItem;
            // The false flag and the factory are passed to the dialog helper; the helper's
            // clientId is read right after construction.
            final ClientDialogHelper helper = new ClientDialogHelper(ColorUtils.mainFrame, GroupManager.getInstance(), c, false, this.factory);
            final int cid = helper.clientId;
            // The client is fetched again by id so the combo gets the current object; if the
            // lookup returns null, the selection stays unchanged.
            final Client clientNou = GroupManager.getInstance().getClient(cid);
            
            if ( clientNou != null ) 
            {
                this.owner.clienti.setSelectedItem(clientNou);
            }
        }
    }
}
