/*
 * Pushes the current stock items from the StockLogic singleton into the recipe panel's stock
 * updater each time refresh is called, so the panel's stock list matches the stock logic.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;
import ro.ixsanix.stocks.StockLogic;

public final class UpdateStockAction implements Refreshable {

    private AddRecipePanel recipePanel;

    public UpdateStockAction(AddRecipePanel panel) {
        recipePanel = panel;

    }

    @Override
    public final void refresh() {
        AddRecipePanel.getStockUpdater(recipePanel).updateStock(StockLogic.getInstance().getStockItems());
    }

}
