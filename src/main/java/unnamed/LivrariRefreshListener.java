/*
 * Button handler that calls refresh on the delivery panel, which owns all the work of the refresh.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;

public final class LivrariRefreshListener implements ActionListener {
    private LivrariMainPanel panel;

    public LivrariRefreshListener(final LivrariMainPanel panel) 
    {
        super();
        
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) 
    {
        this.panel.refresh();
    }
}
