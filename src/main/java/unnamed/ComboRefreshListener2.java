/*
 * Refills the location combo of a TablesNoPanel on each refresh, passing the combo, the result of
 * getLocations(-1) on the panel's logic object and false to SharedHelpers.replaceItemsForCombo.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.TablesNoPanel;

public final class ComboRefreshListener2 implements Refreshable {
    private TablesNoPanel panel;

    public ComboRefreshListener2(TablesNoPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void refresh() {
        SharedHelpers.replaceItemsForCombo(TablesNoPanel.getLocationCombo(panel), TablesNoPanel.getLogic(panel).getLocations(-1), false);
    }
}
