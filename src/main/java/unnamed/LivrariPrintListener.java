/*
 * Button handler that asks the delivery panel to print its orders; the printing logic lives in the
 * panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;

public final class LivrariPrintListener implements ActionListener {
    private LivrariMainPanel panel;

    public LivrariPrintListener(final LivrariMainPanel panel) 
    {
        super();
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(final ActionEvent e) 
    {
        this.panel.printOrders();
    }
}
