/*
 * Turns a stock row into a recipe through StockLogic.recipes after a rights check and up to three
 * confirmations. The second question, multiplicare, is always asked, and the third, stergere, only
 * when the second is answered no, so the two are never both true. On success the row is removed
 * when stergere is true and refreshed otherwise.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.stocks.gui.StockViewPanel;

/** Reteta		*/
final class TransformToRecipeAction implements ActionListener {
	private StockRow row;
	private int index;
	private JPopupMenu menu ;
	private StockPopupContext owner;
		TransformToRecipeAction(StockPopupContext context, StockRow p, int i, JPopupMenu m) {
			owner = context; 
			row = p; 
			index = i;
			menu = m; 
		}
		
		@Override
		public final void actionPerformed(ActionEvent e) {			
			if (!StockViewPanel.canTransformToRecipe(owner.stockPanel)){
				Dialogs.showError(owner.parent, 
						Formatter.format(Labels.drepturiInsuficienteManage, new String[0]), Labels.nuPotContinua);
				return ;			
			}
			boolean ok = Dialogs.confirm(owner.parent,
						Formatter.format(Labels.transformamInReteta, new String[0]),Labels.confirmare);
			if (ok){
				boolean multiplicare = Dialogs.confirm( owner.parent, 
						Formatter.format(Labels.adaugamStoculInReteta, new String[0]),Labels.confirmare);
				boolean stergere = false;
				if (!multiplicare)
					stergere = Dialogs.confirm(owner.parent,
									 Formatter.format(Labels.stergemStocul, new String[0]),Labels.confirmare);				

				int stockId = ((StockRowKey)row).stockId;
				Product pr = StockViewPanel.getStockLogic(owner.stockPanel).findProduct(stockId);
				// The stock's current price is read here and passed unchanged to transformToRecipe
				// together with the product id.
				double price = StockViewPanel.getStockLogic(owner.stockPanel).getStockPrice(stockId);
				boolean result = StockViewPanel.getStockLogic(owner.stockPanel).recipes.transformToRecipe(
								((StockRowKey)row).stockId, pr.getId(), price, stergere, multiplicare, owner.parent);				
				// A false result leaves the table untouched, although the menu is still hidden
				// below.
				if (result){
					if (stergere)
						StockViewPanel.removeRow(owner.stockPanel,row,index);
					else 
						owner.stockPanel.refreshRow(row,index);
				}
			}
			// Also reached when the first confirmation is declined, but not when rights are
			// missing.
			menu.setVisible(false);	
		}		
	}
