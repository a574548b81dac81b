/*
 * Each call to refresh replaces the items of the StockViewPanel's magazine combo with the current
 * magazine list from the panel's StockLogic.
 */
package unnamed;

import ro.ixsanix.stocks.gui.StockViewPanel;

public final class MagazineComboRefresher implements Refreshable {
	private StockViewPanel panel;
	
	public MagazineComboRefresher(StockViewPanel stockViewPanel) {
		panel = stockViewPanel;
	}

	@Override
	public final void refresh(){
		SharedHelpers.replaceItemsForCombo(StockViewPanel.getMagazineCombo(panel),
				StockViewPanel.getStockLogic(panel).getMagazines(),true); 
	}

	
}
