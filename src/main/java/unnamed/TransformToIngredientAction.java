/*
 * Popup action that turns the row's stock into an ingredient through StockLogic after a rights
 * check and a confirmation, and then refreshes the row in place.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.stocks.gui.StockViewPanel;

final class TransformToIngredientAction implements ActionListener {
	private StockRow row;
	private int index;
	private JPopupMenu menu ;
	private StockPopupContext owner;
		TransformToIngredientAction(StockPopupContext context, StockRow p, int i, JPopupMenu m) {
			owner =context; row = p ;index = i;menu = m; 
		}
		
		@Override
		public final void actionPerformed(ActionEvent e) {
			// Without the right, the error is shown and the method returns before the menu is
			// hidden.
			if (!StockViewPanel.canTransformToIngredient(owner.stockPanel)){
				Dialogs.showError(owner.parent, 
						Formatter.format(Labels.drepturiInsuficienteManage, new String[0]), Labels.nuPotContinua);
				return ;			
			}
		
			boolean ok = Dialogs.confirm( owner.parent,
					Formatter.format(Labels.transformamInIngredient, new String[0]),Labels.confirmare);
			if (ok){
				StockViewPanel.getStockLogic(owner.stockPanel).transformToIngredient(((StockRowKey)row).stockId);
				owner.stockPanel.refreshRow(row,index);
			}
			// Reached whether the user confirmed or declined, so the menu closes in both cases.
			menu.setVisible(false);
		}		
	}
