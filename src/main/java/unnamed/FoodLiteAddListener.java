/*
 * Edit listener that casts each selected value to AddedItem and appends it to the panel's
 * added-items table. A value of another type throws ClassCastException. After-edit notifications
 * are ignored.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.FoodLiteModificationsPanel;

public final class FoodLiteAddListener implements EditListener 
{
    private FoodLiteModificationsPanel panel;

    public FoodLiteAddListener(FoodLiteModificationsPanel panel)
    {
        this.panel = panel;
    }

    public final void onSelect(Object value)
    {
        AddedItem item;
        
        item = (AddedItem) value;
        
        FoodLiteModificationsPanel.getAddedTable(this.panel).addItem(item);
    }

    public final void onAfterEdit(Object oldValue, Object newValue,int columnIndex)
    {
    }
}
