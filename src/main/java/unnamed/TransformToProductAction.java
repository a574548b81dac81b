/*
 * Popup action that turns a stock row into a product after a rights check and a confirmation. It
 * refuses when ComparatorUtil already finds a product with the row's name, unless the
 * allowProduseDuplicate setting is on. Otherwise StockLogic transforms the stock, and the panel's
 * product listener receives the Stock, the row and its index.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.gui.StockViewPanel;

final class TransformToProductAction implements ActionListener {
	private StockRow row;
	private int index;
	private JPopupMenu menu ;
	private StockPopupContext owner;
		TransformToProductAction(StockPopupContext a, StockRow p, int i, JPopupMenu m) {
			owner = a; 
			row = p; 
			index = i;
			menu = m; 
		}
		
		@Override
		public final void actionPerformed(ActionEvent e) {
			if (!StockViewPanel.canTransformToProduct(owner.stockPanel)){
				Dialogs.showError(owner.parent, 
						Formatter.format(Labels.drepturiInsuficienteManage, new String[0]), Labels.nuPotContinua);
				return ;			
			}
		
			boolean ok = Dialogs.confirm(owner.parent, 
					Formatter.format(Labels.transformamInProdusFinit, new String[0]),Labels.confirmare);			
			if (ok){
				Product p = ComparatorUtil.getInstance().findByName(row.name);
				boolean allow = Settings.getInstance().getBoolean("allowProduseDuplicate");
				
				// For example, a name found with the setting off shows the error; no match, or a
				// match with the setting on, goes ahead.
				if (p == null || allow){
					StockViewPanel.getStockLogic(owner.stockPanel).transformToProduct(((StockRowKey)row).stockId,row.name);
					// The stock is fetched only after transformToProduct, so the listener gets it
					// as it stands after the change.
					Stock stoc = StockViewPanel.getStockLogic(owner.stockPanel).
					getStock(((StockRowKey)row).stockId);	
					StockViewPanel.getProductListener(owner.stockPanel).productAdded(stoc,row,index);
				}else 
					Dialogs.showError(owner.parent, 
							Formatter.formatLabel(Labels.existaUnProdusCuAcestNume), Labels.nuPotContinua);				
				// Runs only on the confirmed path, after either outcome; a declined confirmation
				// or missing rights leave the menu as it is.
				menu.setVisible(false);
			}	
		}		
	}
