/*
 * Fills the transfer panel of a StocuriPanel from a selected transfer document, including source
 * and destination magazines, transfer type, date, time, items, document number and fixed-price
 * flag. It then selects that panel's tab, while onAfterEdit does nothing.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.stocks.gui.AddTransferPanel;
import ro.ixsanix.stocks.gui.StocuriPanel;

public final class EditTransferListener implements EditListener {

		private StocuriPanel panel;


		public EditTransferListener(StocuriPanel stocuriPanel) {
			this.panel = stocuriPanel;
		}

		@Override
		public final void onSelect(Object edited) {
			AddTransferPanel transferPanel = StocuriPanel.getTransferPanel(panel);
			TransferDoc f = (TransferDoc)edited;
			// The panel keeps a reference to this document object itself.
			transferPanel.toEdit = f;
			transferPanel.magazieSursa.setSelectedItem(transferPanel.stockLogic.getMagazine(f.sourceId));
			transferPanel.magazieDestinatie.setSelectedItem(transferPanel.stockLogic.getMagazine(f.destinationId));
			transferPanel.tipTransfer.setSelectedItem(f.transferType);
			transferPanel.data.setValue(f.date);
			// Both the date field and the time text are filled from the same f.date value.
			transferPanel.time.setText(DateUtils.formatTime(f.date));
			
			Vector rows = transferPanel.stockLogic.getTransferItems(f.items);
			// Earlier rows are cleared first so only this document's items remain, and the change
			// event makes the table redraw.
			transferPanel.itemsTm.data.removeAllElements();
			transferPanel.itemsTm.data.addAll(rows);
			transferPanel.itemsTm.fireTableDataChanged();
			
			transferPanel.nrDocInput.setText("" + f.docNumber);
			// recalculate runs once the item rows and the document number are in place.
			transferPanel.recalculate();
			transferPanel.pretAchizitieFix.setSelected(f.fixedPrice);
			
			StocuriPanel.getTabs(panel)
			.setSelectedComponent(StocuriPanel.getTransferPanel(panel));
		}

		@Override
		public final void onAfterEdit(Object container, Object added, int size) {
		}
			
	}
