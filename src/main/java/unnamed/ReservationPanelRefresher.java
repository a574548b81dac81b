/*
 * Reloads the given panel's reservation table for the group GroupManager reports as current at
 * each call; the body matches ReservationListRefresher exactly.
 */
package unnamed;

import ro.ixsanix.restaurant.modules.rezervari.ListaRezervariPanel;

public final class ReservationPanelRefresher implements Refreshable
{
    public ReservationPanelRefresher(ListaRezervariPanel panel)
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
