/*
 * Lets the user replace the product image by pressing the mouse on it. A confirmation dialog comes
 * first, then a file chooser limited to gif, jpg, jpeg and png. Only mousePressed acts; the other
 * mouse callbacks are empty.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;

public final class ImageChooserMouseListener
implements MouseListener {
    private AddRecipePanel panel;

    public ImageChooserMouseListener(AddRecipePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        String string;
        // The short-circuit && opens the chooser only after the user confirms, and a null chooser
        // result leaves the image unchanged.
        if (Dialogs.confirm(AddRecipePanel.getDialogParent(this.panel), "Incarcam alta poza", UiStrings.confirmare) && (string = FileDialogs.chooseFile(AddRecipePanel.getDialogParent(this.panel), "Selectati poza in format jpg/png/gif", "gif,jpg,jpeg,png")) != null) {
            AddRecipePanel.getImagePanel(this.panel).setImage(string);
        }
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
    }

    @Override
    public final void mouseExited(MouseEvent e) {
    }
}
