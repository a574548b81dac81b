/*
 * Handles the edit item of a category row's menu by making that row's record the panel's selected
 * category and then hiding the menu.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.nomenclatura.gui.CategoriesPanel;

final class EditCategoryListener implements ActionListener {
	private CategoryTableMouseListener owner;
	private CategoryRecord category;
	private JPopupMenu menu;

	EditCategoryListener(CategoryTableMouseListener owner, CategoryRecord category, JPopupMenu menu) {
		super();
		this.owner = owner;
		this.category = category;
		this.menu = menu;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Once the record is selected, SaveCategoryAction updates it instead of adding a new
		// category.
		CategoriesPanel.setSelectedCategory(owner.categoriesPanel, this.category);
		this.menu.setVisible(false);
	}
}
