/*
 * After the user confirms, turns the clicked recipe row into a standalone product. It inserts a
 * new product with the old name and current price, then calls replaceProduct with the new and old
 * ids, and finally deletes the recipe's lines and the recipe record itself. All database steps
 * share one transaction on logic.connection, so they are committed together or rolled back on
 * SQLException. The recipes table is then reloaded for the selected category.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JPopupMenu;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.admin.recipe.RecipesPanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.store.cl.RestProductsImpl;
import ro.prinezo.utils.noarch.Logger;

final class TransformIntoFinishedProductAction implements ActionListener {
   private int row;
   private JPopupMenu menu;
   private RecipeTableMouseListener owner;

   TransformIntoFinishedProductAction(RecipeTableMouseListener owner, int row, JPopupMenu menu) {
      this.owner = owner;
      this.row = row;
      this.menu = menu;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      if(Dialogs.confirm(RecipesPanel.getTabs(this.owner.panel), ColumnWidths.format(Labels.transformamInProdusFinit, new String[0]), Labels.confirmare)) {
         RecipeItem item = (RecipeItem)RecipesPanel.getTableModel(this.owner.panel).getRow(this.row);
         RestLogic logic = RecipesPanel.getLogic(this.owner.panel);
         int categoryId = item.categoryId;
         int productId = item.productId;
         // Name and price are read before any change so the new product can copy them.
         Product product = logic.productStore.findProduct(productId);
         double price = logic.getProductPrice(productId);

         try {
            // The returned id is needed by replaceProduct and by reloadProduct after the commit.
            int newProductId = logic.productsDao.insertProduct(product.getName(), 1, 0.0D, 0.0D, price, true);
            logic.productsDao.replaceProduct(newProductId, productId);
            // The row's categoryId is the key for both the recipe line lookup and the recipe
            // delete.
            Vector lines = logic.getRestProducts().getRecipeLines(categoryId);

            // Recipe lines are deleted one by one before the recipe record itself.
            for(int i = 0; i < lines.size(); ++i) {
               StockLine line = (StockLine)lines.elementAt(i);
               logic.getRestProducts().deleteRecipeLine(line.id);
            }

            RestProductsImpl restProducts = logic.getRestProducts();
            restProducts.deleteRecipeStatement.setInt(1, categoryId);
            restProducts.deleteRecipeStatement.execute();
            logic.connection.commit();
            // reloadProduct and updatePrice run only after a successful commit, because an
            // exception jumps past them.
            logic.productsDao.reloadProduct(newProductId);
            ComparatorUtil.getInstance().updatePrice(productId, price);
         } catch (SQLException e) {
            Logger.logException(logic, e);

            try {
               if(false) {
                  throw (SQLException) null;
               }
               logic.connection.rollback();
            } catch (SQLException e1) {
               Logger.logException(logic, e1);
            }
         } finally {
            // The connection is closed whether the steps committed or rolled back, and the menu is
            // hidden and the table reloaded in both cases.
            logic.connection.close();
         }

         this.menu.setVisible(false);
         RecipesPanel.getTableModel(this.owner.panel).setRows(RecipesPanel.getLogic(this.owner.panel).getRecipes(RecipesPanel.getSelectedCategory(this.owner.panel).id, -1));
      }

   }
}
