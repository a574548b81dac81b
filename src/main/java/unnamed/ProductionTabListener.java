/*
 * Tab selector that brings the given production panel's production pane to the front of its tabbed
 * pane.
 */
package unnamed;

import ro.ixsanix.restaurant.gui.ProductiePanel;

public final class ProductionTabListener implements TabSelector {

	private ProductiePanel panel;

	public ProductionTabListener(ProductiePanel productiePanel) {
		panel = productiePanel;
	}

	@Override
	public void showTab() {
		ProductiePanel.getTabbedPane(panel).setSelectedComponent(ProductiePanel.getProductionPane(panel));
	}

}
