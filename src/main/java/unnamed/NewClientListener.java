/*
 * Opens the client dialog with no client to start from. If the resulting id resolves to a client,
 * that client is selected in the reservation form.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.utils.Client;

final class NewClientListener implements ActionListener 
{
    private ClientEditPanelFactory factory;
    
    private ReservationPanel owner;
    
    NewClientListener(final ReservationPanel owner, final ClientEditPanelFactory factory)
    {
        this.owner = owner;
        this.factory = factory;
    }
    
    @Override
    public final void actionPerformed(final ActionEvent ae) 
    {
        // A null client makes the dialog start empty, unlike the edit listener, which passes the
        // selected client.
        final Client proxyClient = null;
        
        final ClientDialogHelper helper;
        
        helper = new ClientDialogHelper(ColorUtils.mainFrame, GroupManager.getInstance(), proxyClient, false, this.factory);
        
        final int cid = helper.clientId;
        
        // A null result, for an id with no stored client, leaves the combo selection as it was.
        final Client clientNou = GroupManager.getInstance().getClient(cid);
        
        if (clientNou != null) 
        {
            this.owner.clienti.setSelectedItem(clientNou);
        }
    }
}
