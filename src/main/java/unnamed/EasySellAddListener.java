/*
 * Edit listener that casts each selected value to AddedItem and appends it to the panel's
 * added-items table. A value of another type throws ClassCastException. After-edit notifications
 * are ignored.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.EasySellModificationsPanel;

public final class EasySellAddListener implements EditListener 
{
    private EasySellModificationsPanel panel;

    public EasySellAddListener(EasySellModificationsPanel panel)
    {
        this.panel = panel;
    }

    public final void onSelect(Object value)
    {
        AddedItem item;
        
        item = (AddedItem) value;
        
        EasySellModificationsPanel.getAddedTable(this.panel).addItem(item);
    }

    public final void onAfterEdit(Object oldValue, Object newValue, int columnIndex)
    {
    }
}
