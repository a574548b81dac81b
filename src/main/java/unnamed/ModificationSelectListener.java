/*
 * When a record is selected in a ModificationsPanel list, passes it to the panel's product panel
 * select. The record must be a ProductRecord or the cast throws. Change events are ignored.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.ModificationsPanel;

public final class ModificationSelectListener implements EditListener {
    private ModificationsPanel panel;

    public ModificationSelectListener(ModificationsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onSelect(Object record) {
        ProductRecord product = (ProductRecord) record;
        ModificationsPanel.getProductPanel(panel).select(product);
    }

    @Override
    public final void onAfterEdit(Object record, Object value, int field) {
    }
}
