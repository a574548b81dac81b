/*
 * Refreshable callback that refreshes the whole recipe panel through AddRecipePanel.refreshAll
 * each time run is invoked.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;

public final class ReloadListener
implements Refreshable {
    private AddRecipePanel panel;

    public ReloadListener(AddRecipePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void refresh() {
        AddRecipePanel.refreshAll(this.panel);
    }
}
