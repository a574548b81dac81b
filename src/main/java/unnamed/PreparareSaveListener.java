/*
 * Edit listener that saves each selected value, cast to ModPreparare, through RestLogic and then
 * calls the panel's b_ method. After-edit notifications are ignored.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.ModPrepararePanel;
import ro.ixsanix.restaurant.logic.RestLogic;

public final class PreparareSaveListener implements EditListener 
{
    private ModPrepararePanel panel;

    public PreparareSaveListener(ModPrepararePanel panel)
    {
        this.panel = panel;
    }

    public final void onSelect(Object value)
    {
        ModPreparare preparare;
          
        preparare = (ModPreparare)value;
                
        RestLogic.getInstance().saveModPreparare(preparare);
        
        panel.b_();
    }

    public final void onAfterEdit(Object oldValue, Object newValue, int columnIdx)
    {
    }
}
