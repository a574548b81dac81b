/*
 * Casts the selected record to RubricRecord and passes it to the rubric panel's select. Changes
 * reported through onChanged do nothing.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.ModificationsPanel;

public final class ProductSelectListener implements EditListener {
    private ModificationsPanel panel;

    public ProductSelectListener(ModificationsPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onSelect(Object record) {
        RubricRecord rubric = (RubricRecord) record;
        ModificationsPanel.getRubricPanel(panel).select(rubric);
    }

    @Override
    public final void onAfterEdit(Object record, Object value, int field) {
    }
}
