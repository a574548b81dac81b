/*
 * Refreshes the group selectors of an invoice-entry panel. It first loads the group list into the
 * panel's combo model, then replaces the items of the group combo box with the group combo
 * entries.
 */
package unnamed;

import javax.swing.JComboBox;

import ro.ixsanix.facturi.gui.AddFacturaPanel;

public final class ComboRefreshListener implements Refreshable {
    public ComboRefreshListener(AddFacturaPanel panel) {
        this.panel = panel;
    }

    private AddFacturaPanel panel;

    @Override
    public final void refresh() {
        ComboModel model;
        model = AddFacturaPanel.getGroupComboModel(this.panel);
        // The getInstance result is discarded; the items come from static GroupManager methods.
        GroupManager.getInstance();
        model.setItems(GroupManager.getModelItems());
        JComboBox combo;
        combo = AddFacturaPanel.getGroupCombo(this.panel);
        GroupManager.getInstance();
        SharedHelpers.replaceItemsForCombo(combo, GroupManager.getComboItems(), false);
    }
}
