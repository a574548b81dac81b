/*
 * Refreshes the recipes table by reloading, into its model, the recipes of the panel's selected
 * category, with -1 passed as the second argument.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.admin.recipe.RecipesPanel;

public final class RecipesRefreshAction implements Refreshable {
   private RecipesPanel panel;

   public RecipesRefreshAction(RecipesPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void refresh() {
      RecipesPanel.getTableModel(this.panel).setRows(RecipesPanel.getLogic(this.panel).getRecipes(RecipesPanel.getSelectedCategory(this.panel).id, -1));
   }
}
