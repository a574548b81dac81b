/*
 * Opens a context menu with one delete entry over a row of the related-products table. The row's
 * Product and the menu are handed to a DeleteRelatedProductAction.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;

final class RelatedProductsPopupListener
extends MouseAdapter {
    final RelatedProductsListPanel listPanel;

    RelatedProductsPopupListener(RelatedProductsListPanel listPanel) {
        super();
        this.listPanel = listPanel;
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        // Bit 16 is AWT's BUTTON1_MASK, so a left-button press returns here and only other buttons
        // open the menu.
        if ((e.getModifiers() & 16) > 0) {
            return;
        }
        JTable jTable = (JTable)e.getSource();
        int n = jTable.rowAtPoint(e.getPoint());
        // rowAtPoint gives -1 when the point lies on no row, so no menu appears there.
        if (n == -1) {
            return;
        }
        // The delete needs the selected product's id, so no menu is offered without one.
        if (AddRecipePanel.getSelectedProduct(this.listPanel.panel) == null) {
            return;
        }
        JPopupMenu jPopupMenu = new JPopupMenu();
        // The view row index is used directly as an index into tm.data.
        Product p = (Product)this.listPanel.tm.data.get(n);
        JMenuItem deleteMenuItem = new JMenuItem(UiStrings.sterge);
        jPopupMenu.add(deleteMenuItem);
        deleteMenuItem.addActionListener(new DeleteRelatedProductAction(this, p, jPopupMenu));
        jPopupMenu.show(e.getComponent(), e.getX(), e.getY());
    }
}
