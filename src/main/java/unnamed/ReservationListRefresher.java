/*
 * Refreshes a reservation panel by reloading its reservation table for the current group id, which
 * is read from GroupManager on every call and never stored.
 */
package unnamed;

import ro.ixsanix.restaurant.modules.rezervari.ListaRezervariPanel;

public final class ReservationListRefresher implements Refreshable
{
    public ReservationListRefresher(ListaRezervariPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void refresh()
    {
        ListaRezervariPanel.getReservationTable(panel).reload(
            GroupManager.getInstance().getCurrentGroupId());
    }

    private ListaRezervariPanel panel;
}
