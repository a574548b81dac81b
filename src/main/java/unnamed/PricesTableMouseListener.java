/*
 * Opens a popup menu with edit and delete actions when a row of the prices table is pressed with
 * the right or middle mouse button. Each menu item gets its own listener, which uses this object's
 * panel and report fields to show dialogs and reload the report.
 */
package unnamed;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import ro.ixsanix.restaurant.gui.admin.prices.PricesReport;

/**
 * Shows the edit / delete popup menu for a row of the prices table
 * 
 */
public final class PricesTableMouseListener implements MouseListener {
    /**
     * Package-private so the edit and delete menu listeners can use it.
     */
    final JPanel panel;

    final PricesReport report;

    public PricesTableMouseListener(PricesReport r, JPanel parent) {
        report = r;
        this.panel = parent;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        JTable table = (JTable) e.getSource();
        int row = table.rowAtPoint(e.getPoint());
        // rowAtPoint gives -1 below the last row, where no menu opens.
        if (row == -1) {
            return;
        }

        int modifiers = e.getModifiers();
        if (((modifiers & InputEvent.BUTTON3_MASK) > 0) || ((modifiers & InputEvent.BUTTON2_MASK) > 0)) {
            ProductRow itemData = (ProductRow) PricesReport.getRows(report).elementAt(row);
            JPopupMenu menu = new JPopupMenu();
            // Only rows with a positive stockId get menu items; other rows still get an empty menu
            // shown.
            if (itemData.stockId > 0) {
                JMenuItem edit = new JMenuItem(Labels.modifica);
                menu.add(edit);
                edit.addActionListener(new ProductEditMenuListener(this, itemData, row, menu));
                edit = new JMenuItem("Sterge produs");
                menu.add(edit);
                edit.addActionListener(new ProductDeleteMenuListener(this, itemData, menu));
            }
            menu.setInvoker(PricesReport.getTable(report));
            menu.show(e.getComponent(), e.getX(), e.getY());
        }
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
    }

    @Override
    public final void mouseExited(MouseEvent e) {
    }
}
