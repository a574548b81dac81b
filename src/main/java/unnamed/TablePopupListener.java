/*
 * Opens an edit and delete popup for the pressed row of an invoice's items table on a press of any
 * mouse button, but only while the current invoice may be changed. The menu items run
 * EditItemAction and DeleteItemAction. Both reach the panel through this listener's
 * package-visible field and act on the row captured at the moment of the press.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import ro.ixsanix.facturi.gui.AddFacturaPanel;

public final class TablePopupListener implements MouseListener {
    public TablePopupListener(AddFacturaPanel panel) {
        this.panel = panel;
    }

    /**
     * Read directly by EditItemAction and DeleteItemAction.
     */
    final AddFacturaPanel panel;

    @Override
    public final void mouseExited(MouseEvent event) {
    }

    @Override
    public final void mouseEntered(MouseEvent event) {
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        JTable table = (JTable)event.getSource();
        // rowAtPoint returns -1 when the press falls outside every row, and that value is passed
        // to the actions unchanged.
        int row = table.rowAtPoint(event.getPoint());
        // The menu opens when there is no current invoice, when its status is 1, 2 or 6, or when
        // the panel reports that editing is allowed; any other status shows no menu.
        if ((AddFacturaPanel.getCurrentFactura(this.panel) == null) || (AddFacturaPanel.getCurrentFactura(this.panel).status == 1) || (AddFacturaPanel.getCurrentFactura(this.panel).status == 2) || (AddFacturaPanel.getCurrentFactura(this.panel).status == 6) || AddFacturaPanel.isEditingAllowed(this.panel)) {
            JPopupMenu menu = new JPopupMenu();
            JMenuItem editItem;
            editItem = new JMenuItem(Labels.modifica);
            editItem.addActionListener(new EditItemAction(this, menu, row));
            JMenuItem deleteItem;
            deleteItem = new JMenuItem(Labels.sterge);
            deleteItem.addActionListener(new DeleteItemAction(this, menu, row));
            menu.add(editItem);
            menu.add(deleteItem);
            menu.setInvoker(AddFacturaPanel.getItemsTable(this.panel));
            menu.show(event.getComponent(), event.getX(), event.getY());
        }
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
    }
}
