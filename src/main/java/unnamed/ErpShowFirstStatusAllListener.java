/*
 * Button handler that calls ErpMainPanel.showOrders with 1 and true, then refreshOrders; it
 * differs from the first-status listener only by the true flag.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.erpsales.ErpMainPanel;

public final class ErpShowFirstStatusAllListener implements ActionListener {
    private ErpMainPanel panel;

    public ErpShowFirstStatusAllListener(ErpMainPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        ErpMainPanel.showOrders(this.panel, 1, true);
        ErpMainPanel.refreshOrders(this.panel);
    }
}
