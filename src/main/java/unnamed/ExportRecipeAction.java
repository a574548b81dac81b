/*
 * Exports only the recipe of the panel's selected category, identified by its id. The returned
 * path is shown in an info message, and a null return shows a failure warning.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.admin.recipe.RecipesPanel;

public final class ExportRecipeAction implements ActionListener {
   private RecipesPanel panel;

   public ExportRecipeAction(RecipesPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      String path;
      if((path = RecipesPanel.getLogic(this.panel).exportRecipe(RecipesPanel.getSelectedCategory(this.panel).id)) != null) {
         Dialogs.showInfo(RecipesPanel.getTabs(this.panel), Labels.fisierulAFostSalvatLaLocatia + path, Labels.succes);
      } else {
         Dialogs.showWarning(RecipesPanel.getTabs(this.panel), Labels.operatieEsuata, Labels.eroare);
      }

   }
}
