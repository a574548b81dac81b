/*
 * Forwards an after-edit event to the entry panel of a StocuriPanel, passing container, added
 * object and size unchanged, and then selects that panel's tab; selection events are ignored.
 */
package unnamed;

import ro.ixsanix.stocks.gui.StocuriPanel;

public final class OpenEntryListener implements EditListener {

		private StocuriPanel panel;


		public OpenEntryListener(StocuriPanel stocuriPanel) {
			this.panel = stocuriPanel;
		}

		@Override
		public final void onAfterEdit(Object container, Object added, int size) {
			StocuriPanel.getEntryPanel(panel).addItem(container,added,size);
			StocuriPanel.getTabs(panel).setSelectedComponent(StocuriPanel.getEntryPanel(panel));
		}

		@Override
		public final void onSelect(Object edited) {
		}
			
	}
