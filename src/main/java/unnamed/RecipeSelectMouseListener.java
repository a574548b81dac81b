/*
 * Mouse listener for the recipe table in ShowRecipeDialog. A double press on a row asks the user
 * to confirm that recipe by name. If accepted, it stores the recipe's id and quantity in the
 * dialog and disposes the dialog window.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import ro.ixsanix.restaurant.gui.ShowRecipeDialog;

public final class RecipeSelectMouseListener implements MouseListener 
{
    private ShowRecipeDialog dialog;

    public RecipeSelectMouseListener(ShowRecipeDialog dialog)
    {
        this.dialog = dialog;
    }

    public void mouseClicked(MouseEvent mouseevent)
    {
    }

    public void mouseEntered(MouseEvent mouseevent)
    {
    }

    public void mouseExited(MouseEvent mouseevent)
    {
    }

    public void mousePressed(MouseEvent evt)
    {
        int row;
        
        // The row lookup runs only after the click-count check passes; -1 means the press fell
        // below the last row, so nothing happens.
        if (evt.getClickCount() == 2 && (row = ShowRecipeDialog.getTable(dialog).rowAtPoint(evt.getPoint())) != -1)
        {
            Recipe recipe;
            
            recipe = (Recipe) ShowRecipeDialog.getTableModel(dialog).getRow(row);
            
            if (Dialogs.confirm(ShowRecipeDialog.getParentPanel(dialog), "Alegem " + recipe.name, Labels.confirmare))
            {
                // The id and quantity are stored before the window is disposed.
                ShowRecipeDialog.setRecipeId(dialog,recipe.id);
                
                ShowRecipeDialog.setQuantity(dialog,recipe.quantity);
                
                ShowRecipeDialog.getDialog(dialog).dispose();
            }
        }
    }

    public void mouseReleased(MouseEvent mouseevent)
    {
    }
}
