package unnamed;

/**
 * Periodically refreshes the kiosk data.
 */
final class PeriodicRefreshThread extends Thread {
	
	private CashKiosk kiosk;
	
	PeriodicRefreshThread(CashKiosk kiosk) {
		super();
		this.kiosk = kiosk;
	}
	
	@Override
	public final void run() {
		long staticSleepInterval = 60000L; // interval constant de refresh
		for (;;) {
			try {
				Thread.sleep(staticSleepInterval);
			} catch (InterruptedException e) {
			}
			kiosk.refresh();
		}
	}
}
