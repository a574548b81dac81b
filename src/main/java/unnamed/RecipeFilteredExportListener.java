/*
 * Runs a filtered recipe export that accepts every product group and every item across the
 * categories returned by getCategories(1), using a default ExportOptions. The outcome is reported
 * to the user.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixsanix.restaurant.gui.admin.recipe.RecipesPanel;
import ro.ixsanix.restaurant.logic.RestLogic;

public final class RecipeFilteredExportListener implements ActionListener
{
	private RecipesPanel pan;

	public RecipeFilteredExportListener (RecipesPanel pan)
	{
		this.pan = pan;
	}

	@Override
	public final void actionPerformed (ActionEvent ae)
	{
		String exportFileName = null;
		RestLogic rl = RecipesPanel.getLogic (pan);
		// Both accept-all filters let everything through, so the categories list alone limits the
		// export.
		AcceptAllFilter aceptAll = new AcceptAllFilter ();
		AcceptAllItemFilter aceptAllItems = new AcceptAllItemFilter();
		Vector allCategories = rl.categoryStore.getCategories (1);
		ExportOptions exportOptions = new ExportOptions ();

		// exportFiltered returns the file path on success, which goes into the success message, or
		// null, which leads to the error dialog.
		if ((exportFileName = rl.exportFiltered (
			aceptAll,
			aceptAllItems,
			allCategories,
			exportOptions)) != null)
		{
			Dialogs.
			showMessage (RecipesPanel.getDialogParent (pan),
			Labels.fisierulAFostSalvatLaLocatia + exportFileName,
			Labels.succes);
		} else
		{
			Dialogs.showError (RecipesPanel.
			getDialogParent (pan),
			Labels.operatieEsuata,
			Labels.eroare);
		}
	}
}
