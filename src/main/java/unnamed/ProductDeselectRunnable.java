/*
 * Runs on the Swing event thread after a product sync and asks whether the correctly synced
 * products should be unchecked. If confirmed, ComparatorUtil deselects them. Either way, the
 * prices report is then refreshed and the completion message shown.
 */
package unnamed;

import java.util.HashSet;

final class ProductDeselectRunnable implements Runnable {

	private HashSet products;

	private ProductSyncThread syncThread;

	ProductDeselectRunnable(ProductSyncThread syncThread, HashSet products) {
		this.syncThread = syncThread;
		this.products = products;
	}

	public final void run() {
		if (MessageDialogs.confirm(syncThread.owner.dialogParent,
				new StringBuilder("Pot fi defibate " ).append(products.size()).append(" produse (sunt sincronizate corect). Le debifez acum ?? Operatia nu este reversibila !! ").toString()
				, Labels.confirmare)) {
			ComparatorUtil.getInstance().deselect(products);
		}
		syncThread.owner.report.refresh();
		MessageDialogs.info(syncThread.owner.dialogParent, "Sincronizare finalizata.", Labels.succes);
	}
}
