/*
 * Deletes the stock behind a popup-menu row when the user has the delete right and confirms, then
 * removes the row from the panel, drops its id from the panel's stock cache and clears its entries
 * in StockLogic.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPopupMenu;

import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.gui.StockViewPanel;

final class DeleteStockAction implements ActionListener {
	private StockRow row;
	private JPopupMenu menu ;
	private int index;
	private StockPopupContext owner;
		DeleteStockAction(StockPopupContext a, StockRow p, JPopupMenu m, int i) {
			owner = a; row = p; menu = m;index = i;
		}
		
		@Override
		public final void actionPerformed(ActionEvent e) {
			if (!StockViewPanel.canDeleteStock(owner.stockPanel)){
				Dialogs.showError(owner.parent, 
						Formatter.format(Labels.drepturiInsuficienteManage, new String[0]), Labels.nuPotContinua);
				return ;			
			}
			// ok stays false when the user declines, so a refusal only hides the menu.
			boolean ok = false;
			boolean succes = Dialogs.confirm(owner.parent,
					Formatter.format(Labels.stergemStocul, new String[0]),Labels.confirmare);
			if (succes){
				// deleteStock's own result decides whether the view is updated; a failed delete
				// leaves the row and the cache as they were.
				ok = StockViewPanel.getStockLogic(owner.stockPanel).deleteStock(((StockRowKey)row).stockId,owner.parent);
			}
			menu.setVisible(false);
			if (ok){
				StockViewPanel.removeRow(owner.stockPanel,row,index);
				// Row removal, cache removal and entry clearing all happen only after a successful
				// delete, in that order.
				StockViewPanel.getStockCache(owner.stockPanel).remove(
					new Integer(((StockRowKey)row).stockId));
				StockLogic.getInstance().clearEntries(((StockRowKey)row).stockId,new Vector<String>());
			}
		}	
	}
