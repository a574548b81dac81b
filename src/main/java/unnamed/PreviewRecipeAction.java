/*
 * Menu action that opens a recipe preview: it reads the product id of the clicked row and passes
 * it to previewRecipe on the RestLogic singleton, not on the panel's logic, then hides the popup.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.restaurant.gui.admin.recipe.RecipesPanel;
import ro.ixsanix.restaurant.logic.RestLogic;

final class PreviewRecipeAction implements ActionListener {
   private int row;
   private JPopupMenu menu;
   private RecipeTableMouseListener owner;

   PreviewRecipeAction(RecipeTableMouseListener owner, int row, JPopupMenu menu) {
      this.owner = owner;
      this.row = row;
      this.menu = menu;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      RecipeItem item = (RecipeItem)RecipesPanel.getTableModel(this.owner.panel).getRow(this.row);
      int productId = item.productId;
      RestLogic logic = RestLogic.getInstance();
      logic.previewRecipe(productId);
      this.menu.setVisible(false);
   }
}
