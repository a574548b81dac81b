/*
 * Exports the recipe panel's export data to a file and tells the user the result.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.restaurant.gui.admin.recipe.RecipesPanel;

public final class RecipeExportListener implements ActionListener
{
	private RecipesPanel pan;

	public RecipeExportListener (RecipesPanel pan)
	{
		this.pan = pan;
	}

	@Override
	public final void actionPerformed (ActionEvent ae)
	{
		String exportFileName;
		// exportToFile returns the saved path, or null on failure; the path is appended to the
		// success text.
		if ((exportFileName = RecipesPanel.getLogic (pan)
			.exportToFile (RecipesPanel.getExport (pan).
			data)) != null)
		{
			Dialogs.
			showMessage (RecipesPanel.getDialogParent (pan),
			Labels.fisierulAFostSalvatLaLocatia + exportFileName,
			Labels.succes);
		} else
		{
			// A null return produces the generic failure dialog.
			Dialogs.showError (RecipesPanel.
			getDialogParent (pan),
			Labels.operatieEsuata,
			Labels.eroare);
		}
	}
}
