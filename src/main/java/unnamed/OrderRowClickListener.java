/*
 * Opens an order when a row of the order table is pressed. The row under the pointer gives an
 * Order from the table, which is fetched again by id from RestLogic and passed to openOrder with
 * true. A press, not a click, triggers this, and the other mouse events do nothing.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTable;

import ro.ixsanix.restaurant.gui.erpsales.ErpMainPanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;

public final class OrderRowClickListener implements MouseListener {
    private ErpMainPanel panel;

    public OrderRowClickListener(ErpMainPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
    }

    @Override
    public final void mouseEntered(MouseEvent event) {
    }

    @Override
    public final void mouseExited(MouseEvent event) {
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        JTable table = (JTable) event.getSource();
        int row;
        // A press outside any row gives -1 and is ignored.
        if ((row = table.rowAtPoint(event.getPoint())) == -1) {
            return;
        }

        Order clickedOrder = (Order) ErpMainPanel.getOrderTable(this.panel).getRowObject(row);
        Order order = RestLogic.getInstance().getOrder(clickedOrder.getId());
        this.panel.openOrder(order, true);
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
    }
}
