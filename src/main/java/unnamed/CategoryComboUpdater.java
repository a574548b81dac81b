/*
 * On refresh, refills the panel's item combo with the category service's loadItems(1) result,
 * passing false to SharedHelpers.replaceItemsForCombo.
 */
package unnamed;

import ro.ixsanix.nomenclatura.gui.CategoriesPanel;

public final class CategoryComboUpdater implements Refreshable {
	private CategoriesPanel categoriesPanel;

	public CategoryComboUpdater(CategoriesPanel categoriesPanel) {
		super();
		this.categoriesPanel = categoriesPanel;
	}

	@Override
	public final void refresh() {
		SharedHelpers.replaceItemsForCombo(CategoriesPanel.getItemCombo(this.categoriesPanel), CategoriesPanel.getCategoryService(this.categoriesPanel).loadItems(1), false);
	}
}
