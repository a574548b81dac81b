/*
 * Button handler that moves the recipe panel one step back (offset -1), after first offering to
 * save the recipe being edited.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;

public final class MoveUpRecipeAction implements ActionListener {

    private JPanel toolbar;
    private AddRecipePanel recipePanel;

    public MoveUpRecipeAction(AddRecipePanel panel, JPanel panel1) {
        recipePanel = panel;
        toolbar = panel1;

    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The move runs whether or not the user confirms; confirming only clicks the save button
        // first, so the edits are stored before the panel moves.
        if (Dialogs.confirm(toolbar, Labels.salvam, Labels.confirmare)) {
            AddRecipePanel.getSaveButton(recipePanel).doClick();
        }
        AddRecipePanel.moveRecipe(recipePanel, -1);
    }

}
