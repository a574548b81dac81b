/*
 * Loads a selected consumption document into the consumption panel of a StocuriPanel for editing:
 * magazine, date, time, lines, total, notes and document number. It then switches the tabs to that
 * panel, while the after-edit callback does nothing.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.stocks.gui.AddBonConsumPanel;
import ro.ixsanix.stocks.gui.StocuriPanel;

public final class EditConsumptionListener implements EditListener {

		private StocuriPanel panel;


		public EditConsumptionListener(StocuriPanel stocuriPanel) {
			this.panel = stocuriPanel;
		}

		@Override
		public final void onSelect(Object edited) {
			AddBonConsumPanel consumPanel = StocuriPanel.getBonConsumPanel(panel);
			ConsumptionDoc f = (ConsumptionDoc)edited;
			// The panel keeps a reference to this document object rather than a copy made here.
			consumPanel.bonConsum = f;
			consumPanel.magazie.setSelectedItem(consumPanel.stockLogic.getMagazine(f.magazineId));
			consumPanel.data.setValue(f.date);
			consumPanel.time.setText(DateUtils.formatTime(f.date));
			Vector rows = consumPanel.stockLogic.getConsumptionLines(f.lines);
			// The old rows are cleared before the converted lines are added, so rows from an
			// earlier document never stay behind, and fireTableDataChanged makes the table redraw.
			consumPanel.itemsTm.data.removeAllElements();
			consumPanel.itemsTm.data.addAll(rows);
			consumPanel.itemsTm.fireTableDataChanged();
			consumPanel.totalGeneral = f.total;
			consumPanel.observatii.setText(f.notes);
			consumPanel.nrDocInput.setText("" + f.docNumber);
			// recalculate runs last, once every field and row from the document is in place.
			consumPanel.recalculate();
			StocuriPanel.getTabs(panel)
			.setSelectedComponent(StocuriPanel.getBonConsumPanel(panel));
		}

		@Override
		public final void onAfterEdit(Object container, Object added, int size) {
		}
			
	}
