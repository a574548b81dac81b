/*
 * Moves a category one row up by swapping it with the previous row's record through the category
 * service. It then refreshes the table and hides the menu.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.nomenclatura.gui.CategoriesPanel;

final class MoveCategoryUpListener implements ActionListener {
	private CategoryTableMouseListener owner;
	private int rowIndex;
	private CategoryRecord item;
	private JPopupMenu menu;
	
	MoveCategoryUpListener(CategoryTableMouseListener owner, int rowIndex, CategoryRecord item, JPopupMenu menu) {
		super();
		this.owner = owner;
		this.rowIndex = rowIndex;
		this.item = item;
		this.menu = menu;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Only rows from index 1 can move up; row 0 stays put. For example, row 2 swaps with
		// row 1.
		if (this.rowIndex > 0) {
			CategoryRecord previousItem = (CategoryRecord)CategoriesPanel.getPreviousRows(owner.categoriesPanel).getRow(this.rowIndex - 1);
			// The previous record goes first and the clicked one second, the reverse of the order
			// used for moving down.
			CategoriesPanel.getCategoryService(owner.categoriesPanel).swapCategories(previousItem, this.item);
			this.owner.categoriesPanel.refreshTable();
		}
		// The menu hides even when row 0 was clicked and nothing moved.
		menu.setVisible(false);
	}
}
