/*
 * Moves a category one row down by swapping it with the next row's record through the category
 * service. It then refreshes the table and hides the menu.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.nomenclatura.gui.CategoriesPanel;

final class MoveCategoryDownListener implements ActionListener {
	private CategoryTableMouseListener owner;
	private int rowIndex;
	private CategoryRecord item;
	private JPopupMenu menu;

	MoveCategoryDownListener(CategoryTableMouseListener owner, int rowIndex, CategoryRecord item, JPopupMenu menu) {
		super();
		this.owner = owner;
		this.rowIndex = rowIndex;
		this.item = item;
		this.menu = menu;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The last row cannot move down. With 5 rows only indexes 0 to 3 pass this check, and
		// index 3 swaps with row 4.
		if (this.rowIndex < CategoriesPanel.getCategoryTable(owner.categoriesPanel).getRowCount() - 1) {
			CategoryRecord nextItem = (CategoryRecord)CategoriesPanel.getNextRows(owner.categoriesPanel).getRow(this.rowIndex + 1);
			CategoriesPanel.getCategoryService(owner.categoriesPanel).swapCategories(this.item, nextItem);
			this.owner.categoriesPanel.refreshTable();
		}
		// The menu hides whether or not a swap took place.
		menu.setVisible(false);
	}
}
