/*
 * Callback that receives a chosen client together with its address holder.
 */
package unnamed;

import ro.ixsanix.utils.Client;

public interface ClientSelectionCallback 
{
    void onClientSelected(Client client, AddressHolder addressHolder);
}
