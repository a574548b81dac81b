/*
 * Adds a location named from the panel's name field, taking the id of the location chosen in the
 * combo. It then refreshes the panel's locations and templates. A null or empty name does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.TablesNoPanel;

public final class AddItemListener implements ActionListener {
    private TablesNoPanel panel;

    public AddItemListener(TablesNoPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        String newName = TablesNoPanel.getNameField(panel).getText();
        LocationItem item = (LocationItem) TablesNoPanel.getLocationCombo(panel).getSelectedItem();
        if (newName != null && newName.length() != 0) {
            // The combo selection's id goes last. 4, false and an empty string are passed
            // unchanged for every addition.
            TablesNoPanel.getLogic(panel).addLocation(newName, 4, false, "", item.id);
            // Both refreshes run so that the combo and the table both show the new entry.
            TablesNoPanel.refreshLocations(panel);
            TablesNoPanel.refreshTemplates(panel);
        }
    }
}
