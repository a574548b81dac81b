/*
 * Exports all recipes through the panel's logic. The returned path is shown in an info message,
 * and a null return shows a failure warning instead.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.admin.recipe.RecipesPanel;

public final class ExportRecipesAction implements ActionListener {
   private RecipesPanel panel;

   public ExportRecipesAction(RecipesPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      String path;
      if((path = RecipesPanel.getLogic(this.panel).exportRecipes()) != null) {
         Dialogs.showInfo(RecipesPanel.getTabs(this.panel), Labels.fisierulAFostSalvatLaLocatia + path, Labels.succes);
      } else {
         Dialogs.showWarning(RecipesPanel.getTabs(this.panel), Labels.operatieEsuata, Labels.eroare);
      }

   }
}
