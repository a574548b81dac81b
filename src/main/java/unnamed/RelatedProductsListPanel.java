/*
 * Single-column list of the products related to the selected product, loaded from CategoryService
 * and shown through their toString. With no product selected it shows an empty list. After
 * initialize, a popup listener is attached to the table to offer removing a relation.
 */
package unnamed;

import java.util.Vector;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;
import ro.ixsanix.utils.gui.table.AbstractListPanel;

public final class RelatedProductsListPanel
extends AbstractListPanel {
    final AddRecipePanel panel;

    public RelatedProductsListPanel(AddRecipePanel panel) {
        // Set before super(), so the panel reference is already available while the superclass
        // constructor runs.
        this.panel = panel;
    }

    @Override
    public final ListTableModel createTableModel() {
        this.tm = new ListTableModel(new String[]{UiStrings.produseRelated}, new Class[]{String.class}, new RelatedProductsTableModel());
        return (ListTableModel) this.tm;
    }

    @Override
    public final JPanel createBottomPanel() {
        return null;
    }

    @Override
    public final Vector loadRows() {
        if (AddRecipePanel.getSelectedProduct(this.panel) != null) {
            return CategoryService.getInstance().getRelatedProducts(AddRecipePanel.getSelectedProduct(this.panel));
        }
        return new Vector<>();
    }

    @Override
    public final void doStuff() {
        this.initialize();
        this.table.addMouseListener(new RelatedProductsPopupListener(this));
    }
}
