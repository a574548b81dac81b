/*
 * Menu action that selects the clicked row in the recipes panel, opens the recipe editor for that
 * row's product id and hides the popup. The row index is the one captured when the menu was
 * opened.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.restaurant.gui.admin.recipe.RecipesPanel;

final class EditRecipeAction implements ActionListener {
   private int row;
   private JPopupMenu menu;
   private RecipeTableMouseListener owner;

   EditRecipeAction(RecipeTableMouseListener owner, int row, JPopupMenu menu) {
      this.owner = owner;
      this.row = row;
      this.menu = menu;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      RecipesPanel.setSelectedRow(this.owner.panel, this.row);
      RecipeItem item = (RecipeItem)RecipesPanel.getTableModel(this.owner.panel).getRow(this.row);
      RecipesPanel.editRecipe(this.owner.panel, item.productId);
      this.menu.setVisible(false);
   }
}
