package unnamed;

import com.j256.ormlite.logger.LoggerFactory$1;

import ro.ixsanix.nomenclatura.gui.CategoriesPanel;

/**
 * Refreshable that refills the panel's item combo from the category service.
 */
public final class CategoryComboUpdater implements Refreshable {
	private CategoriesPanel categoriesPanel;

	public CategoryComboUpdater(CategoriesPanel categoriesPanel) {
		super();
		this.categoriesPanel = categoriesPanel;
	}

	@Override
	public final void refresh() {
		// The items come from loadItems(1); false is passed as the third argument.
		LoggerFactory$1.replaceItemsForCombo(CategoriesPanel.getItemCombo(this.categoriesPanel), CategoriesPanel.getCategoryService(this.categoriesPanel).loadItems(1), false);
	}
}
