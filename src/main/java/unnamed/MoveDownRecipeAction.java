/*
 * Button handler that moves the recipe panel one step forward (offset +1), after first offering to
 * save the recipe being edited.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;

public final class MoveDownRecipeAction implements ActionListener {
    private JPanel toolbar;
    private AddRecipePanel recipePanel;

    public MoveDownRecipeAction(AddRecipePanel panel, JPanel panel1) {
        recipePanel = panel;
        toolbar = panel1;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Declining skips only the save; the move below always runs, so unsaved edits are left
        // behind when the user says no.
        if (Dialogs.confirm(toolbar, Labels.salvam, Labels.confirmare)) {
            AddRecipePanel.getSaveButton(recipePanel).doClick();
        }
        AddRecipePanel.moveRecipe(recipePanel, 1);
    }
}
