/*
 * Removes one related-product link between the panel's selected product and the product chosen
 * from the popup. It runs the prepared delete statement of CategoriesImpl with the two ids and
 * commits. On an SQLException it logs and rolls back. The transaction is ended either way, and
 * then the menu is hidden and the related list reloaded.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JPopupMenu;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.nomenclatura.db.CategoriesImpl;
import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;
import ro.prinezo.utils.noarch.Logger;

final class DeleteRelatedProductAction
implements ActionListener {
    private Product p;
    private JPopupMenu popupMenu;
    /**
     * The popup listener that created this action; through it the list panel and the recipe panel
     * are reached.
     */
    private RelatedProductsPopupListener deleteMenuItem;

    DeleteRelatedProductAction(RelatedProductsPopupListener deleteMenuItem, Product p, JPopupMenu popupMenu) {
        this.deleteMenuItem = deleteMenuItem;
        this.p = p;
        this.popupMenu = popupMenu;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        CategoryService categoryService = CategoryService.getInstance();
        int productId = AddRecipePanel.getSelectedProduct(this.deleteMenuItem.listPanel.panel).getId();
        int relatedId = this.p.getId();
        try {
            CategoriesImpl impl = categoryService.getCategories();
            // Parameter 1 is the selected product's id and parameter 2 the related product's id;
            // this order must match the prepared statement.
            impl.deleteRelatedProductStatement.setInt(1, productId);
            impl.deleteRelatedProductStatement.setInt(2, relatedId);
            impl.deleteRelatedProductStatement.execute();
            categoryService.db.commit();
        } catch (SQLException ex) {
            Logger.logException(categoryService, ex);
            try {
                categoryService.db.rollback();
            } catch (SQLException rollbackEx) {
                Logger.logException(categoryService, rollbackEx);
            }
        } finally {
            // Runs after either the commit or the rollback path.
            categoryService.db.endTransaction();
        }
        this.popupMenu.setVisible(false);
        // Reloads the list so it reflects the removed link.
        this.deleteMenuItem.listPanel.reloadData();
    }
}
