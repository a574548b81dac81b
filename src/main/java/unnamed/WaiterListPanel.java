/*
 * Single-column, read-only list of a waiter's orders. The orders are loaded through the owner's
 * logic for the owner's user id and the active status of the WaiterLogic singleton. doStuff builds
 * the table, sets the row height and font from the owner's font size, and adds a mouse listener
 * for order rows.
 */
package unnamed;

import java.awt.Font;
import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.utils.gui.table.AbstractListPanel;

final class WaiterListPanel extends AbstractListPanel
{

    final WaiterPanel owner;
    
    WaiterListPanel(final WaiterPanel panel)
    {
        owner = panel;
    }
    @Override
    public final ObjectTableModel createTableModel()
    {
        return new ObjectTableModel(new String[]{""},new Class[]{String.class},new WaiterRowModel());
    }

    @Override
    public final JPanel createBottomPanel()
    {
        return null;
    }

    @Override
    public final Vector loadRows()
    {
        return owner.logic.loadOrders(owner.idUser,WaiterLogic.getInstance().activeStatus,true);
    }

    @Override
    public final void doStuff()
    {
        initialize();
        // The row height in pixels is set to the same number as the font size.
        table.setRowHeight(owner.fontSize);
        table.setFont(new Font(null,Font.PLAIN,owner.fontSize));
        table.addMouseListener(new OrderRowMouseListener(this));
    }    
}
