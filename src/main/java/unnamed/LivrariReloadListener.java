/*
 * Button handler that asks the delivery panel to reload its orders through the panel's static
 * reloadOrders.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;

public final class LivrariReloadListener implements ActionListener {
    private LivrariMainPanel panel;

    public LivrariReloadListener(final LivrariMainPanel panel)
    {
        super();
        
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) 
    {
        LivrariMainPanel.reloadOrders(this.panel);
    }
}
