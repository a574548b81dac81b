/*
 * Turns a mouse press on a row of the TablesNoPanel table into a selection. The row's ProductGroup
 * fills the name field, the location combo moves to the matching location, and the panel records
 * the group as the selected template. All other mouse events are ignored.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import ro.ixsanix.restaurant.gui.TablesNoPanel;

public final class TableRowMouseListener implements MouseListener {
    private TablesNoPanel panel;

    public TableRowMouseListener(TablesNoPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
    }

    @Override
    public final void mouseEntered(MouseEvent arg0) {
    }

    @Override
    public final void mouseExited(MouseEvent arg0) {
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        // Acts on press rather than on click. rowAtPoint gives -1 when the point is outside every
        // row, and that case changes nothing.
        int rowIndex = TablesNoPanel.getTable(panel).rowAtPoint(e.getPoint());
        if (rowIndex != -1) {
            // The row index is used directly on the templates vector, so that vector must be in
            // the same order as the table rows.
            ProductGroup product = (ProductGroup) TablesNoPanel.getTemplates(panel).elementAt(rowIndex);
            TablesNoPanel.getNameField(panel).setText(product.label);
            // Highlights the whole name so that typing replaces it.
            TablesNoPanel.getNameField(panel).selectAll();
            // product.quantity is the lookup key for findLocation, and the result becomes the
            // combo's selection.
            LocationItem item = TablesNoPanel.getLogic(panel).findLocation(product.quantity);
            TablesNoPanel.getLocationCombo(panel).setSelectedItem(item);
            TablesNoPanel.selectTemplate(panel, product);
        }
    }

    @Override
    public final void mouseReleased(MouseEvent arg0) {
    }
}
