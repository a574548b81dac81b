/*
 * On each showTab call it selects, in the StocuriPanel's tab container, the component returned by
 * StocuriPanel.getTransferReportTab.
 */
package unnamed;

import ro.ixsanix.stocks.gui.StocuriPanel;

public final class ShowTransferTab implements TabSelector {

		private StocuriPanel panel;


		public ShowTransferTab(StocuriPanel stocuriPanel) {
			this.panel = stocuriPanel;
		}

		@Override
		public final void showTab() {
			StocuriPanel.getTabs(panel)
			.setSelectedComponent(StocuriPanel.getTransferReportTab(panel));
		}
			
	}
