/*
 * Supplies cell values and edits for the recipes table, whose rows are RecipeItem objects shown as
 * name, code, price and uzIntern in columns 0 to 3. Only column 3 can be edited. A change there is
 * written to the product itself, and then the logic's listeners are notified.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.admin.recipe.RecipesPanel;

public final class RecipeTableModelListener implements VectorTableSource {
   private RecipesPanel panel;

   public RecipeTableModelListener(RecipesPanel panel) {
      this.panel = panel;
   }

   @Override
   public final void setValueAt(Object value, int row, int column, Vector rows) {
      if(column == 3) {
         RecipeItem item = (RecipeItem)rows.elementAt(row);
         // The flag goes onto the Product found by productId rather than onto the RecipeItem.
         // updatePrice is then called with the row's price and the product's price category, and
         // listeners are notified with code 2.
         Product product = ComparatorUtil.getInstance().findProduct(item.productId);
         product.setUzIntern(((Boolean)value).booleanValue());
         ComparatorUtil.getInstance().updatePrice(product, item.price, ComparatorUtil.getInstance().getPriceCategory(product.getId()));
         RecipesPanel.getLogic(this.panel).notifyListeners(2);
      }

   }

   @Override
   public final boolean isCellEditable(int row, int column) {
      return column == 3;
   }

   @Override
   public final Object getValueAt(int row, int column, Vector rows) {
      RecipeItem item = (RecipeItem)rows.elementAt(row);
      switch(column) {
      case 0:
         return item.name;
      case 1:
         return item.code;
      case 2:
         return Double.valueOf(item.price);
      case 3:
         return Boolean.valueOf(item.uzIntern);
      default:
         return null;
      }
   }
}
