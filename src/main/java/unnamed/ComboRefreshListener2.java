/*
 * Refills the location combo of a TablesNoPanel on each refresh, passing the combo, the result of
 * getLocations(-1) on the panel's logic object and false to LoggerFactory$1.replaceItemsForCombo.
 */
package unnamed;

import com.j256.ormlite.logger.LoggerFactory$1;

import ro.ixsanix.restaurant.gui.TablesNoPanel;

public final class ComboRefreshListener2 implements Refreshable {
    private TablesNoPanel panel;

    public ComboRefreshListener2(TablesNoPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void refresh() {
        LoggerFactory$1.replaceItemsForCombo(TablesNoPanel.getLocationCombo(panel), TablesNoPanel.getLogic(panel).getLocations(-1), false);
    }
}
