/*
 * Validates the price and quantity text fields of an add-menu panel, then adds one item to the
 * panel's current menu, creating that menu first if none is open. The item links the selected
 * recipe with either a product or, when no single product is chosen, a category, and the unused id
 * stays at -1. After a successful add, the panel's item list is reloaded and both fields are
 * cleared.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.admin.meniuri.AddMeniuPanel;
import ro.prinezo.utils.noarch.Validators;

public final class AddMenuItemAction implements ActionListener {
	private AddMeniuPanel panel;
	public AddMenuItemAction(AddMeniuPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		// Each failed check shows an error, focuses and selects the offending field so the user
		// can retype, and returns before anything is parsed.
		if(!Validators.correctDouble(AddMeniuPanel.getPriceField(panel).getText())) {
			Dialogs.showError(AddMeniuPanel.getParentComponent(panel), "Pret incorect", Labels.nuPotContinua);
			AddMeniuPanel.getPriceField(panel).requestFocus();
			AddMeniuPanel.getPriceField(panel).selectAll();
			return;
		}
		if(!Validators.correctDouble(AddMeniuPanel.getQuantityField(panel).getText())) {
			Dialogs.showError(AddMeniuPanel.getParentComponent(panel), "Pret incorect", Labels.nuPotContinua);
			AddMeniuPanel.getQuantityField(panel).requestFocus();
			AddMeniuPanel.getQuantityField(panel).selectAll();
			return;
		}
		
		double pret = StringUtils.parseDouble(AddMeniuPanel.getPriceField(panel).getText());
		double cantitate = StringUtils.parseDouble(AddMeniuPanel.getQuantityField(panel).getText());
		RecipeItem c = (RecipeItem) AddMeniuPanel.getRecipesCombo(panel).getSelectedItem();
		// -1 marks "not chosen"; the product selection is checked first, so at most one of the two
		// ids is set from a selection.
		int categoryId = -1;
		int productId = -1;
		if(SharedHelpers.anythingButAllSelected(AddMeniuPanel.getProductsCombo(panel))) {
			Product p = (Product) AddMeniuPanel.getProductsCombo(panel).getSelectedItem();
			productId = p.getId();
		} else if(SharedHelpers.anythingButAllSelected(AddMeniuPanel.getCategoryCombo(panel))) {
			CategoryItem ci = (CategoryItem) AddMeniuPanel.getCategoryCombo(panel).getSelectedItem();
			categoryId = ci.id;
		}		
		// Nothing is saved when no recipe is selected or neither id is positive, and the fields
		// are then left as typed.
		if(c != null && (productId > 0 || categoryId > 0)) {
			// newMenu must run first because addMenuItem reads menuId from the current menu.
			if(AddMeniuPanel.getCurrentMenu(panel) == null) {
				AddMeniuPanel.newMenu(panel);
			}
			AddMeniuPanel.getLogic(panel).addMenuItem(AddMeniuPanel.getCurrentMenu(panel).menuId, categoryId, 
					productId, c.id, pret, cantitate);
			AddMeniuPanel.getItemsPanel(panel).reloadData();
			AddMeniuPanel.getPriceField(panel).setText("");
			AddMeniuPanel.getQuantityField(panel).setText("");
		}	
	}

}
