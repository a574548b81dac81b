/*
 * Refresh callback that reloads the sales panel's product combo whenever the logic object it is
 * registered with signals a change.
 */
package unnamed;

final class ComboReloadListener implements Refreshable {
	private ProductSalesPanel panel;
	ComboReloadListener(ProductSalesPanel panel)  {
		this.panel = panel;
	}
	
	@Override
	public final void refresh() {
		panel.reloadStockCombo();
	}

}
