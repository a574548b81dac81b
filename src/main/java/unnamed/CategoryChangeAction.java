/*
 * Keeps the product combo of the add-menu panel in step with its category combo. When
 * anythingButAllSelected is true, the products are narrowed to the selected category's list.
 * Otherwise the panel reloads its product list.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import ro.ixsanix.restaurant.gui.admin.meniuri.AddMeniuPanel;

public final class CategoryChangeAction implements	ActionListener {
	private AddMeniuPanel panel;
	public CategoryChangeAction(AddMeniuPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		if(SharedHelpers.anythingButAllSelected(AddMeniuPanel.getCategoryCombo(panel))) {
			CategoryItem ci = (CategoryItem) AddMeniuPanel.getCategoryCombo(panel).getSelectedItem();
			Vector products = ComparatorUtil.getInstance().getProducts(ci);
			SharedHelpers.replaceItemsForCombo(AddMeniuPanel.getProductsCombo(panel), 
					products, true);
		} else
			panel.reloadProducts();	
	}

}
