/*
 * Renders delivery order cells in bold for orders owned by the current user. It colors the text by
 * order state: blue for la plata, red for overdue, magenta for urgent, black otherwise.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;
import ro.ixsanix.utils.Order;

public final class OrderCellRenderer2 extends DefaultTableCellRenderer 
{
    final Font font;
    final LivrariMainPanel panel;
    
    public OrderCellRenderer2(final LivrariMainPanel panel, final Font font)
    {
        super();
        this.panel = panel;
        this.font = font;
    }
    
    @Override
    public final Component getTableCellRendererComponent(final JTable jTable, final Object value, final boolean selected, final boolean b2, final int row, final int n) 
    {
        // The superclass sets the text, background and selection look first; this method only
        // changes the font and foreground.
        super.getTableCellRendererComponent(jTable, value, selected, b2, row, n);
        // The order is looked up by the given row index in the panel's table data, not taken from
        // the cell value.
        final Order order = (Order)this.panel.tm.data.get(row);
        
        final int user = order.getUser();
        
        // The panel's currentUser must be an Agent and must not be null, or every render fails.
        final Agent agent = (Agent) this.panel.currentUser;
        
        final int id = agent.id;
        
        Font font;
        
        if (user == id) 
        {
            // A null font family with only the style changed keeps the configured size; for
            // example, size 14 stays 14 and only becomes bold.
            font = new Font(null, Font.BOLD, this.font.getSize());
        } 
        
        else 
        {
            font = new Font(null, Font.PLAIN, this.font.getSize());
        }
        
        this.setFont(font);
        
        Color c;
        
        // Blue takes priority: an order that is la plata stays blue even if it is also overdue or
        // urgent.
        if (order.isLaPlata()) 
        {
            c = Color.BLUE;
        } 
        
        else 
        {
            if (LivrariMainPanel.isOverdue(order)) 
            {
                c = Color.RED;
            } 
            
            else if (LivrariMainPanel.isUrgent(order)) 
            {
                c = Color.MAGENTA;
            } 
            
            else 
            {
                c = Color.BLACK;
            }
        }
        
        this.setForeground(c);
        
        return this;
    }
}
