package unnamed;

/**
 * Monitors the current session countdown.
 * May terminate a session in progress.
 * @see CashKiosk#endSession
 */
final class SessionTimeoutThread extends Thread {
	
	private CashKiosk kiosk;
	
	SessionTimeoutThread(CashKiosk kiosk) {
		super();
		this.kiosk = kiosk;
	}
	
	@Override
	public final void run() {
		for (;;) {
			if (kiosk.sessionUser.get() != null) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
				long last = kiosk.getLastActivityTime(), now = System.currentTimeMillis();
				if (now - last > kiosk.sessionTimeout * 1000) {
					kiosk.endSession(); // daca a expirat sesiunea abandonez imediat, nu o mai prelungesc
				}
				else { // notific userul cu cat timp mai are pina expira sesiunea;
					kiosk.notifyObjectListeners(708, (int) ((kiosk.sessionTimeout * 1000 - (now - last)) / 1000));
				}
			}
			else {
				try {
					Thread.sleep(100); // daca nu am sesiune verific suficient de des
				}
				catch (InterruptedException x) {
				}
			}
		}
	}
}
