/*
 * On refresh, refills the panel's type combo with OptionService's selectable options, passing
 * false to SharedHelpers.replaceItemsForCombo.
 */
package unnamed;

import ro.ixsanix.nomenclatura.gui.CategoriesPanel;

public final class RubricComboUpdater implements Refreshable {
	private CategoriesPanel categoriesPanel;

	public RubricComboUpdater(CategoriesPanel categoriesPanel) {
		super();
		this.categoriesPanel = categoriesPanel;
	}

	@Override
	public final void refresh() {
		SharedHelpers.replaceItemsForCombo(CategoriesPanel.getTypeCombo(this.categoriesPanel), OptionService.getInstance().getSelectableOptions(), false);
	}
}
