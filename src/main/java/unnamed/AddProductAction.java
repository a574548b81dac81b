/*
 * Handles the add button of the product sales panel. Only a product with a recipe and a positive
 * numeric quantity is accepted. The line is priced as quantity times the product's unit price,
 * then either merged into an existing line for the same recipe or appended. Afterwards the lines
 * are sorted and redrawn, the quantity field is cleared and the total is recalculated.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.prinezo.utils.noarch.Validators;

final class AddProductAction implements ActionListener {
	private ProductSalesPanel panel;
	AddProductAction(ProductSalesPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		Product p = (Product) panel.produse.getSelectedItem();
		// A recipe id of zero or less means the product has no recipe.
		int a = panel.logic.getRecipeId(p.getId());
		if(a <= 0) {
			Dialogs.showError(panel, "Nu puteti prepara decat produse cu reteta", 
					Labels.nuPotContinua);
			return;
		}

		String sq = panel.cantitate.getText();
		if(!Validators.correctDouble(sq)) {
			Dialogs.showError(panel, "Cantitatea trebuie sa fie un numar", 
				Labels.nuPotContinua);
			panel.cantitate.requestFocus();
			return;
		}
		double qu = StringUtils.parseDouble(sq);
		if(qu <= 0) {
			Dialogs.showError(panel, "Cantitatea trebuie sa fie > 0", 
			Labels.nuPotContinua);
			panel.cantitate.requestFocus();
			return;			
		}
		SaleLine sl = new SaleLine();
		// For example, quantity 2.5 at a price of 4.0 gives a cost of 10.0.
		double cost = qu * panel.logic.getProductPrice(p.getId());
		// a line with the same recipe is merged instead of added again
		boolean found = false;
		Vector data = panel.itemsTm.data;
		// The loop stops at the first line with the same recipe, so at most one line is changed.
		for(int i = 0; i < data.size() && found == false; i ++) {
			SaleLine s = (SaleLine) data.elementAt(i);
			if(s.recipeId == a) {
				s.quantity += qu;
				s.cost += cost;
				found = true;
			}
		}
		if(found == false) {
			sl.quantity = qu;
			sl.name = p.getName();
			sl.cost = cost;
			sl.recipeId = a;
			data.add(sl);
		}
		panel.totalGeneral += cost;
		// Sorts the lines by their natural ordering before the table is told to redraw.
		Collections.sort(panel.itemsTm.data);
		panel.itemsTm.fireTableDataChanged();
		panel.clearQuantity();
		panel.updateTotal();
	}

}
