/*
 * Resets the recipe form by clearing every input through AddRecipePanel and then refreshing its
 * view, so the refreshed view shows the emptied form.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;

public final class ResetRecipeFormAction
implements ActionListener {
    private AddRecipePanel panel;

    public ResetRecipeFormAction(AddRecipePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        AddRecipePanel.clearForm(this.panel);
        AddRecipePanel.refreshView(this.panel);
    }
}
