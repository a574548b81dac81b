/*
 * Removes the warranty link between the panel's selected product and the product chosen from the
 * popup through CategoryService.removeWarrantyProduct, then hides the menu and reloads the
 * warranty list.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;

final class DeleteWarrantyProductAction
implements ActionListener {
    private Product p;
    private JPopupMenu popupMenu;
    private WarrantyProductsPopupListener deleteMenuItem;

    DeleteWarrantyProductAction(WarrantyProductsPopupListener deleteMenuItem, Product p, JPopupMenu popupMenu) {
        this.deleteMenuItem = deleteMenuItem;
        this.p = p;
        this.popupMenu = popupMenu;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The selected product's id goes first and the warranty product's id second; the selected
        // product is read at click time, not when the menu was built.
        CategoryService.getInstance().removeWarrantyProduct(AddRecipePanel.getSelectedProduct(this.deleteMenuItem.listPanel.panel).getId(), this.p.getId());
        this.popupMenu.setVisible(false);
        this.deleteMenuItem.listPanel.reloadData();
    }
}
