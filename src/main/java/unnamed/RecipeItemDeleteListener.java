/*
 * Removes the link between the recipe panel's current product and the product chosen in its combo
 * box by running ComparatorUtil's unlink statement. It then refreshes the recipe item table and
 * reloads the combo. The statement is committed on success and rolled back after a logged SQL
 * failure, and the shared connection is released in finally.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.nomenclatura.db.CategoriesImpl;
import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;
import ro.prinezo.utils.noarch.Logger;

/**
 * Unlinks the selected product from the current recipe product
 * 
 */
public final class RecipeItemDeleteListener implements ActionListener {
    private AddRecipePanel panel;

    public RecipeItemDeleteListener(AddRecipePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Without a current product there is nothing to unlink from, so the action ends.
        if (AddRecipePanel.getProduct(panel) == null) {
            return;
        }
        Product aux = null;
        if ((aux = (Product) AddRecipePanel.getProductCombo(panel).getSelectedItem()) != null) {
            ComparatorUtil logic = ComparatorUtil.getInstance();
            int productId = AddRecipePanel.getProduct(panel).getId();
            int childId = aux.getId();
            try {
                CategoriesImpl categories = logic.getCategories();
                // Parameter 1 is the current product and parameter 2 is the child chosen in the
                // combo.
                categories.unlinkChildStatement.setInt(1, productId);
                categories.unlinkChildStatement.setInt(2, childId);
                categories.unlinkChildStatement.execute();
                logic.connection.commit();
            } catch (SQLException ex) {
                Logger.logException(logic, ex);
                try {
                    logic.connection.rollback();
                } catch (SQLException ex1) {
                    Logger.logException(logic, ex1);
                }
            } finally {
                logic.connection.release();
            }

            // The table and the combo refresh after a caught SQL failure as well.
            AddRecipePanel.getRecipeItemTable(panel).refresh();
            AddRecipePanel.getProductCombo(panel).reload();
        }
    }
}
