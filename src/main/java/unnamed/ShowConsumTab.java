/*
 * On each showTab call it selects, in the StocuriPanel's tab container, the component returned by
 * StocuriPanel.getConsumTab.
 */
package unnamed;

import ro.ixsanix.stocks.gui.StocuriPanel;

public final class ShowConsumTab implements TabSelector {

		private StocuriPanel panel;


		public ShowConsumTab(StocuriPanel stocuriPanel) {
			this.panel = stocuriPanel;
		}

		@Override
		public final void showTab() {
			StocuriPanel.getTabs(panel)
			.setSelectedComponent(StocuriPanel.getConsumTab(panel));
		}
			
	}
