/*
 * Each call to refresh replaces the items of the StockViewPanel's product combo with the product
 * list currently held by ComparatorUtil.
 */
package unnamed;

import ro.ixsanix.stocks.gui.StockViewPanel;

public final class ProductComboRefresher implements Refreshable  {
	private StockViewPanel panel;
	
	public ProductComboRefresher(StockViewPanel stockViewPanel) {
		panel = stockViewPanel;
	}

	@Override
	public final void refresh(){
		SharedHelpers.replaceItemsForCombo(StockViewPanel.getProductCombo(panel),
				ComparatorUtil.getInstance().getProducts(),true);
	}

	
}
