/*
 * Refresh callback that reloads the sales panel's product combo when the stock logic it is
 * registered with signals a change.
 */
package unnamed;

final class StockLogicListener implements Refreshable {
	private ProductSalesPanel panel;
	StockLogicListener(ProductSalesPanel panel)  {
		this.panel = panel;
	}
	
	@Override
	public final void refresh() {
		panel.reloadStockCombo();
	}	
}
