/*
 * Reloads the client combo model with the current client list from GroupManager when asked to
 * refresh.
 */
package unnamed;

final class ClientsRefreshListener implements Refreshable {
    private ReservationPanel owner;

    ClientsRefreshListener(final ReservationPanel owner) 
    {
        this.owner = owner;
    }

    @Override
    public final void refresh() 
    {
        this.owner.clientsComboModel.setItems(GroupManager.getInstance().getClients());
    }
}
