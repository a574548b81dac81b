/*
 * Runs forever, checking every 100 ms, and credits each account's queued banknotes as one sum. An
 * account's queue is dropped only when that credit succeeds.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;

/**
 * Retries crediting pending banknotes into accounts.
 * @see CashKiosk#tryFeedBanknote
 */
final class BillFeedThread extends Thread {
	
	private CashKiosk kiosk;
	
	BillFeedThread(CashKiosk kiosk) {
		super();
		this.kiosk = kiosk;
	}
	
	@Override
	public final void run() {
		for (;;) {
			if (kiosk.pendingBanknotes.size() > 0) {
				for (Account pa : kiosk.pendingBanknotes.keys()) {
					// All queued amounts are summed, so 10.0 and 50.0 queued for one account are
					// fed as a single 60.0.
					double amount = 0.0d;
					Iterator<Double> amounts = ((Vector<Double>) kiosk.pendingBanknotes.get(pa)).iterator();
					while (amounts.hasNext()) {
						amount += amounts.next().doubleValue();
					}
					if (kiosk.tryFeedBanknote(amount, pa)) {
						try {
							kiosk.pendingBanknotes.remove(pa);
						}
						catch (IOException e) {
							e.printStackTrace();
						}
						catch (Exception e) {
							e.printStackTrace();
						}
					}
					else {
						// On failure the entry stays queued, so it is retried and this warning
						// repeats on each pass.
						Logger.logWarning(this, "Nu am reusit alimentarea pentru card " + pa.cardNumber + " CAS " + pa.casId + " bancnota " + amount + ". TREBUIE OPERAT MANUAL !!!");
					}
				}
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
			}
		}
	}
}
