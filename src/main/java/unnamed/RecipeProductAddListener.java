/*
 * Links the product chosen in the recipe panel's combo box as a child of the panel's current
 * product through ComparatorUtil.linkProduct, then refreshes the recipe product table and reloads
 * the combo.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;

/**
 * Leaga produsul selectat de produsul curent al retetei
 * 
 */
public final class RecipeProductAddListener implements ActionListener {
    private AddRecipePanel panel;

    public RecipeProductAddListener(AddRecipePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The action needs a current product to link to; with an empty combo selection nothing
        // happens either.
        if (AddRecipePanel.getProduct(panel) == null) {
            return;
        }
        Product aux = null;
        if ((aux = (Product) AddRecipePanel.getProductCombo(panel).getSelectedItem()) != null) {
            ComparatorUtil.getInstance().linkProduct(AddRecipePanel.getProduct(panel).getId(), aux.getId());

            AddRecipePanel.getRecipeProductTable(panel).refresh();
            AddRecipePanel.getProductCombo(panel).reload();
        }
    }
}
