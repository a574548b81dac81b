/*
 * Action listener that reloads the panel's recipe data by delegating to
 * AddRecipePanel.reloadRecipe; the panel is the only state it keeps.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;

public final class RefreshRecipeAction
implements ActionListener {
    private AddRecipePanel panel;

    public RefreshRecipeAction(AddRecipePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        AddRecipePanel.reloadRecipe(this.panel);
    }
}
