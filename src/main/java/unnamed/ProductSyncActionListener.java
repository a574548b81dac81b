/*
 * Starts a background sync of the products checked in the prices report. It collects the ids of
 * the selected rows and asks for confirmation, showing the count and a time estimate. On approval
 * it passes the ids to a ProductSyncThread, whose callbacks later read this listener's report and
 * dialog parents through the package-visible fields.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ro.ixsanix.restaurant.gui.admin.prices.PricesReport;

public final class ProductSyncActionListener implements ActionListener {

	final PricesReport report;

	final Component parent;

	final Component dialogParent;

	public ProductSyncActionListener(PricesReport report, Component parent, Component dialogParent) {
		this.report = report;
		this.parent = parent;
		this.dialogParent = dialogParent;
	}

	public final void actionPerformed(ActionEvent e) {
		List<Integer> idOfSelectedProducts = new ArrayList<Integer>();
		for (@SuppressWarnings("rawtypes") Iterator iterator = PricesReport.getRows(report).iterator(); iterator.hasNext();) {
			ProductRow row;
			if ((row = (ProductRow) iterator.next()).selected) {
				idOfSelectedProducts.add(row.id);
			}
		}
		int size = idOfSelectedProducts.size();
		// The estimate is two seconds per product, since size << 1 doubles the count: 15 products
		// show 30 seconds.
		if (MessageDialogs.confirm(MainWindow.mainFrame, "Voi sincroniza IN BACKGROUND " + size + " produse (estimat la "
				+ (size << 1) + " secunde). Continuam" , " La final produsele sincronizate corect se vor debifa. Puteti " +
						"folosi aplicatia per ansamblu dar NU bifati/debifati produse , nu alterati preturi !  pana la finalizarea " +
						"sincronizarii . ",
				Labels.confirmare)) {
			new ProductSyncThread(this, idOfSelectedProducts).start();
		}
	}

}
