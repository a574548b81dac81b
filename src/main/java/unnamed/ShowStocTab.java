/*
 * On each showTab call it selects, in the StocuriPanel's tab container, the component returned by
 * StocuriPanel.getStocTab.
 */
package unnamed;

import ro.ixsanix.stocks.gui.StocuriPanel;

public final class ShowStocTab implements TabSelector {

		private StocuriPanel panel;


		public ShowStocTab(StocuriPanel stocuriPanel) {
			this.panel = stocuriPanel;
		}

		@Override
		public final void showTab() {
			StocuriPanel.getTabs(panel)
			.setSelectedComponent(StocuriPanel.getStocTab(panel));
		}
			
	}
