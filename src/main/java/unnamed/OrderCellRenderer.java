/*
 * Renders the order table cells of an ErpMainPanel. Each cell finds its Order by row index in the
 * order table model and uses bold when the order's user equals the current agent's id, plain
 * otherwise. The text colour comes from the status: 1 is black and 5 is blue, and either turns red
 * when the matching status logic reports that the order needs attention. Status 6 is magenta, and
 * any other status sets no colour.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import ro.ixsanix.restaurant.gui.erpsales.ErpMainPanel;
import ro.ixsanix.utils.Order;

public final class OrderCellRenderer extends DefaultTableCellRenderer {
    final ErpMainPanel panel;
    final Font font;

    public OrderCellRenderer(ErpMainPanel panel, Font font) {
        this.panel = panel;
        this.font = font;
    }

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object
            value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The view row index is used on the model directly, so this lookup matches only while the
        // table is not sorted or filtered.
        Order order = (Order) ErpMainPanel.getOrderTableModel(this.panel).data.get(row);
        if (order.getUser() == ((Agent) ErpMainPanel.getCurrentUser(this.panel)).id) {
            // In java.awt.Font style 1 is bold and 0 is plain; only the size is taken from the
            // given font.
            this.setFont(new Font((String) null, 1, this.font.getSize()));
        } else {
            this.setFont(new Font((String) null, 0, this.font.getSize()));
        }

        Color color = null;
        switch (order.getStatus()) {
            case 1:
                if (ErpMainPanel.getFirstStatusLogic(this.panel).needsAttention(order)) {
                    color = Color.RED;
                } else {
                    color = Color.BLACK;
                }
                break;
            case 5:
                if (ErpMainPanel.getFifthStatusLogic(this.panel).needsAttention(order)) {
                    color = Color.RED;
                } else {
                    color = Color.BLUE;
                }
                break;
            case 6:
                color = Color.MAGENTA;
        }

        this.setForeground(color);
        return this;
    }
}
