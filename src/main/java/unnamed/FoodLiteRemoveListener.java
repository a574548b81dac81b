/*
 * Edit listener that casts each selected value to RemovedItem and appends it to the panel's
 * removed-items table. Any other type throws ClassCastException. After-edit notifications are
 * ignored.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.FoodLiteModificationsPanel;

public final class FoodLiteRemoveListener implements EditListener 
{
    private FoodLiteModificationsPanel panel;

    public FoodLiteRemoveListener(FoodLiteModificationsPanel panel)
    {
        this.panel = panel;
    }

    public final void onSelect(Object value)
    {
        RemovedItem item;
        
        item = (RemovedItem) value;
        
        FoodLiteModificationsPanel.getRemovedTable(this.panel).addItem(item);
    }

    public final void onAfterEdit(Object oldValue, Object newValue, int columnIndex)
    {
    }
}
