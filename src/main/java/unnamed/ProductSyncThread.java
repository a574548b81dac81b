/*
 * Runs the sync off the event thread. ProductSyncService receives the ids and a callback, and
 * fills a set with the products whose VAT was sent. A non-empty set queues the deselect prompt on
 * the Swing thread.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

import javax.swing.SwingUtilities;

final class ProductSyncThread extends Thread {

	final ProductSyncActionListener owner;

	private List<Integer> products;

	ProductSyncThread(ProductSyncActionListener owner, List<Integer> products) {
		this.owner = owner;
		this.products = products;
	}

	public final void run() {
		HashSet<Integer> productsWithVatSent = new HashSet<Integer>();
		ProductSyncService.getInstance().syncProducts(products, productsWithVatSent, new SyncCallbackImpl(this));
		if (productsWithVatSent.size() > 0) {
			SwingUtilities.invokeLater(new ProductDeselectRunnable(this, productsWithVatSent));
		}
	}
}
