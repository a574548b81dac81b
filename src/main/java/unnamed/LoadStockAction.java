/*
 * Refreshable callback that fills the panel's items selector with stock entries from
 * CategoryService, queried with the arguments -1 and 1, and then refreshes the panel's stock
 * items.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;

public final class LoadStockAction
implements Refreshable {
    private AddRecipePanel panel;

    public LoadStockAction(AddRecipePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void refresh() {
        AddRecipePanel.getItemsPanel(this.panel).setItems(CategoryService.getInstance().getStockEntries(-1, 1));
        AddRecipePanel.refreshStockItems(this.panel);
    }
}
