/*
 * Edit listener that saves each selected value, cast to OrdineServire, through RestLogic and then
 * calls the panel's b_ method. After-edit notifications are ignored.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.OrdineServirePanel;
import ro.ixsanix.restaurant.logic.RestLogic;

public final class ServireSaveListener implements EditListener 
{
    private OrdineServirePanel panel;

    public ServireSaveListener(OrdineServirePanel panel)
    {
        this.panel = panel;
    }

    public final void onSelect(Object value)
    {
        OrdineServire servire;
          
        servire = (OrdineServire)value;
                
        RestLogic.getInstance().saveOrdineServire(servire);
            
        panel.b_();
    }

    public final void onAfterEdit(Object oldValue, Object newValue, int columnIdx)
    {
    }
}
