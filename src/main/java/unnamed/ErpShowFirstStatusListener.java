/*
 * Button handler that calls ErpMainPanel.showOrders with 1 and false, then refreshOrders, so the
 * order list is rebuilt for that choice.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.erpsales.ErpMainPanel;

public final class ErpShowFirstStatusListener implements ActionListener {
    private ErpMainPanel panel;

    public ErpShowFirstStatusListener(ErpMainPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        ErpMainPanel.showOrders(this.panel, 1, false);
        ErpMainPanel.refreshOrders(this.panel);
    }
}
