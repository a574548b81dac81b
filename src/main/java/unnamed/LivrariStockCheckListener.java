/*
 * Runs the stock check on the panel's logic, or shows the gestiune-module warning instead.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;

public final class LivrariStockCheckListener implements ActionListener 
{
    private LivrariMainPanel owner;
    private LivrariMainPanel panel;
    
    public LivrariStockCheckListener(final LivrariMainPanel panel, final LivrariMainPanel owner)
    {
        super();
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) 
    {
        // While stockModuleActive is true, the warning is shown and the check never runs; only a
        // false flag reaches runStockCheck.
        if (ProfileSettings.getInstance().stockModuleActive) 
        {
            final String s = Labels.achizitionatiModululDeGestiune;
            final String s2 = Labels.nuPotContinua;
            final LivrariMainPanel parent = this.owner;
            Dialogs.showWarning(parent, s, s2);
            return;
        }
        
        AddressDao.runStockCheck(this.panel.logic);
    }
}
