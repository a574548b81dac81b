/*
 * Edit listener for the production panel. A selected item is added to the production pane and that
 * pane's tab is brought to the front. After-edit events are ignored.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.ProductiePanel;

public final class ProductionPanelListener implements EditListener {

	private ProductiePanel panel;

	public ProductionPanelListener(ProductiePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onSelect(Object item) {
		// The item must be a ProductionRecord or the cast throws ClassCastException.
		ProductiePanel.getProductionPane(panel).addProduct((ProductionRecord) item);
		ProductiePanel.getTabbedPane(panel).setSelectedComponent(ProductiePanel.getProductionPane(panel));
	}

	@Override
	public void onAfterEdit(Object product, Object order, int table_) {
	}

}
