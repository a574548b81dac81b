/*
 * Deletes the recipe of the product currently loaded in the recipe panel through the RestLogic
 * singleton, using that product's id.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;
import ro.ixsanix.restaurant.logic.RestLogic;

public final class DeleteRecipeAction2 implements ActionListener {

    private JPanel toolbar;
    private AddRecipePanel recipePanel;

    public DeleteRecipeAction2(AddRecipePanel panel, JPanel panel1) {
        recipePanel = panel;
        toolbar = panel1;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // With no current product there is no id to delete, so nothing is removed and an error
        // tells the user to save the product first.
        if (AddRecipePanel.getCurrentProduct(recipePanel) != null) {
            RestLogic.getInstance().deleteRecipe(AddRecipePanel.getCurrentProduct(recipePanel).getId());
        } else {
            Dialogs.showError(toolbar, Labels.salvatiProdusulIntai, Labels.nuPotContinua);
        }
    }
}
