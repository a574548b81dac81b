/*
 * Removes the selected location of a TablesNoPanel only when the logic reports no order for it.
 * Otherwise it shows a message dialog over the given component and leaves everything unchanged.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.TablesNoPanel;

public final class CloseTableListener implements ActionListener {
    private Component component;
    private TablesNoPanel panel;

    public CloseTableListener(TablesNoPanel panel, Component component) {
        this.panel = panel;
        this.component = component;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // A non-null order from getOrder blocks removal. The message uses Labels.nuPotContinua as
        // its title.
        if (TablesNoPanel.getLogic(panel).getOrder(TablesNoPanel.getSelectedLocation(panel)) != null) {
            Dialogs.showMessage(this.component, "Inchideti bonurile deschise la aceasta comanda", Labels.nuPotContinua);
        } else {
            // After removal, both the location list and the templates table are reloaded so the
            // removed entry disappears from each.
            TablesNoPanel.getLogic(panel).removeLocation(TablesNoPanel.getSelectedLocation(panel));
            TablesNoPanel.refreshLocations(panel);
            TablesNoPanel.refreshTemplates(panel);
        }
    }
}
