package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;

public final class CategoryChangeListener
implements ActionListener {
    private AddRecipePanel panel;

    public CategoryChangeListener(AddRecipePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        String string = (String)AddRecipePanel.getCategoryBox(this.panel).getSelectedItem();
        AddRecipePanel.selectCategory(this.panel, string);
    }
}
