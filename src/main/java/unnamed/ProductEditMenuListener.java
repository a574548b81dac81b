/*
 * Opens the report's price editor for one prices table row, passing the stock record loaded by the
 * row's stockId together with the row and its table index, then hides the popup menu.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

import ro.ixsanix.restaurant.gui.admin.prices.PricesReport;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.StockLogic;

/**
 * Listener to modify the price of the current product
 * 
 */
final class ProductEditMenuListener implements ActionListener {
    private PricesTableMouseListener owner;

    private ProductRow item;

    private int rowIndex;

    private JPopupMenu menu;

    ProductEditMenuListener(PricesTableMouseListener l, ProductRow data, int r, JPopupMenu m) {
        owner = l;
        item = data;
        rowIndex = r;
        menu = m;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The menu offers this action only for rows with a positive stockId, so the lookup always
        // has such an id.
        Stock oldStock = StockLogic.getInstance().getStock(item.stockId);
        PricesReport.getPriceEditor(owner.report).editPrice(oldStock, item, rowIndex);
        menu.setVisible(false);
    }
}
