/*
 * Handles a popup-menu choice on a stock row. After a permission check it opens a SaleDialog
 * prefilled with the row's quantity, the stock's stored price and its magazine. If the dialog was
 * saved, it records one StockEntry through StockLogic.addEntries. When StockLogic reports a
 * product stock, it also writes the dialog's price, adds a price history entry, reloads and marks
 * the linked product and relinks it in one transaction, which it commits or rolls back and then
 * releases. The panel row is refreshed after every saved dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Vector;

import javax.swing.JPopupMenu;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.stocks.StockLogic;
import ro.ixsanix.stocks.gui.StockViewPanel;
import ro.prinezo.utils.noarch.Logger;

final class ConsumeStockAction implements ActionListener {
	private StockRow row;
	private JPopupMenu menu ;
	/**
	 * Position of the row in the panel, handed back to refreshRow so the same table row is
	 * redrawn.
	 */
	private int index;
	private StockPopupContext owner;
		ConsumeStockAction(StockPopupContext context, StockRow p, JPopupMenu m, int i) {
			owner = context; 
			row = p;
			menu = m;
			index = i;
		}
		
		@Override
		public final void actionPerformed(ActionEvent e) {
			// Either permission is enough; only when both checks fail is the error shown and
			// nothing else done.
			if (!StockViewPanel.canModify(owner.stockPanel) && !StockViewPanel.canModifyAll(owner.stockPanel)){
				Dialogs.showError(owner.parent, 
						Formatter.format(Labels.drepturiInsuficienteModificare, new String[0]), Labels.nuPotContinua);
				return ;
			}
		
			// The row must be a StockRowKey to yield the stock id; any other StockRow type throws
			// ClassCastException here.
			int id = ((StockRowKey) row).stockId;  
			// The stored price and the row quantity only prefill the dialog; the saved values come
			// from the dialog fields.
			double price = StockViewPanel.getStockLogic(owner.stockPanel).getStockPrice(id);			
			double quantity = row.quantity;
			AddressExtraDetails mag = StockViewPanel.getStockLogic(owner.stockPanel).getMagazine(row.index);			
			// b starts true and becomes false only when the piratMode setting is on and the view
			// mode is 1 or 3; it is then passed to addEntries.
			boolean b = true;
			if (Settings.getInstance().getBoolean("piratMode"))
				switch (StockViewPanel.getViewMode(owner.stockPanel)){
				case 1:case 3: b = false;}
			
			// salvat, pret, cantitate and the combo are read right after this constructor returns,
			// so the user's input must already be in them by then.
			SaleDialog sd = new SaleDialog(StockViewPanel.getStockLogic(owner.stockPanel).getMagazines(),mag,owner.parent,quantity,price,row.name);
			menu.setVisible(false);
			if (sd.salvat){
				// quantity1 is the amount of this operation and quantity the row's stock before
				// it; price1 is used only in the price update below.
				double price1 = sd.pret, quantity1 = sd.cantitate;
				int magazine = ((AddressExtraDetails) sd.magaziiCombo.getSelectedItem()).id;
				// The date and time typed in the dialog set both the entry timestamp and the price
				// history timestamp.
				Date d = DateUtils.parseDateTime(sd.parent, sd._startDayTextField, sd._startTimeField);
				StockLogic logic = StockViewPanel.getStockLogic(owner.stockPanel);
				Timestamp time = new Timestamp(d.getTime());
				int operation = StockViewPanel.getOperationCode(owner.stockPanel);
				// addEntries takes a list, and here it holds just the one entry built below.
				Vector entries = new Vector<>();
				StockEntry entry = new StockEntry();
				entry.quantity = quantity1;
				entry.magazineId = magazine;
				entry.stockId = id;
				entry.stockQuantity = quantity;
				// calculate runs after all four fields are set, so it sees the final quantity,
				// magazine, stock id and stock quantity.
				entry.calculate();
				entries.add(entry);
				logic.addEntries(magazine, entries, time, b, operation);
				// actualizeaza pretul stocului si produsul asociat
				if (StockViewPanel.getStockLogic(owner.stockPanel).isProductStock(((StockRowKey)row).stockId)) {
					StockLogic sl = StockViewPanel.getStockLogic(owner.stockPanel);
					Timestamp priceTime = new Timestamp(d.getTime());
					// The writes below share sl.transaction and are committed together; an
					// SQLException is logged and triggers a rollback, and release in finally runs
					// after either path.
					try {
						sl.getStockDao().updatePrice(id, price1);
						sl.addPriceHistory(id, price1, priceTime);
						Product product = sl.getProduct(id);
						// The reloaded product, not the one from getProduct, is the one marked
						// changed and passed to the listeners.
						Product reloaded = ComparatorUtil.getInstance().reloadProduct(product.getId());
						ComparatorUtil.getInstance().markChanged(true, reloaded.getId());
						sl.getStockDao().linkProduct(product.getId(), id, true);
						sl.transaction.commit();
						// Listeners are notified only after a successful commit, since any failure
						// jumps to the catch first.
						sl.notifyObjectListeners(100, reloaded);
					} catch (SQLException ex) {
						Logger.logException(sl, ex);
						try {
							if (false) {
								throw (SQLException) null;
							}
							sl.transaction.rollback();
						} catch (SQLException ex1) {
							Logger.logException(sl, ex1);
						}
					} finally {
						sl.transaction.release();
					}
				}
				// Runs for every saved dialog, whether the price block was skipped, succeeded or
				// failed.
				owner.stockPanel.refreshRow(row,index);				
			}
			
		}
		
	}
