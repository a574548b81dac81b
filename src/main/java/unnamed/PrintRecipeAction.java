/*
 * Builds the recipe report for the clicked row's product and hands it to the report manager to
 * print, with argument 1. An IOException from building or printing is only logged, and the popup
 * is hidden either way.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.JPopupMenu;

import ro.ixsanix.restaurant.gui.admin.recipe.RecipesPanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;

final class PrintRecipeAction implements ActionListener {
   private int row;
   private JPopupMenu menu;
   private RecipeTableMouseListener owner;

   PrintRecipeAction(RecipeTableMouseListener owner, int row, JPopupMenu menu) {
      this.owner = owner;
      this.row = row;
      this.menu = menu;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      RecipeItem item = (RecipeItem)RecipesPanel.getTableModel(this.owner.panel).getRow(this.row);
      RestLogic logic = RestLogic.getInstance();
      int productId = item.productId;

      try {
         String report = logic.buildRecipeReport(productId);
         ReportManager.getInstance().print(report, 1);
      } catch (IOException e) {
         Logger.logException(logic, e);
      }

      this.menu.setVisible(false);
   }
}
