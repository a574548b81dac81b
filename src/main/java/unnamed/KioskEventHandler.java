/*
 * Turns banknote validator events into kiosk actions. Warnings and errors are logged and shown,
 * and an inserted banknote is recorded against the current account. Returns, idle events and state
 * reports update the status and whether banknotes are accepted.
 */
package unnamed;

import ro.prinezo.cashkiosk.ValidatorStateBean;
import ro.prinezo.utils.noarch.Logger;

/**
 * Handles the events sent by the banknote validator.
 */
final class KioskEventHandler implements KioskListener {
	
	private CashKiosk kiosk;
	
	KioskEventHandler(CashKiosk kiosk) {
		this.kiosk = kiosk;
	}
	
	@Override
	public final void onResponse(KioskResponse pkt) {
		if (pkt != null) {
			Logger.logDebugVerbose(this, "RESPONSE: " + pkt.toString() + "\n");
		}
	}
	
	@Override
	public final void onDebug(String message) {
		Logger.logDebug(this, message.toString() + "\n");
	}
	
	@Override
	public final void onWarning(String src, String message) {
		if (message != null) {
			String text = src + ": " + message.toString() + "\n"; 
			Logger.logWarning(this, text);
			// 86400000 is 24 × 3600 × 1000, and 21600000 below is 6 × 3600 × 1000.
			kiosk.showMessage(text, 86400000L);
		}
	}
	
	@Override
	public final void onPaymentStarted() {
		if (kiosk.sessionUser.get() != null) { // activem validatorul de bancnote doar daca exista un user in sesiune
			kiosk.setAcceptingBanknotes(true);
		}
	}

	/*
	 * Apelat la introducerea unei bancnote in cititor
	 */
	@Override
	public final void onBanknoteInserted(double amount) {
		kiosk.setLastActivityTime(System.currentTimeMillis()); // resetam timestampul de activitate
		 
		final Account currentAccount;
		// With no card scanned, the banknote is not recorded; the user is asked to scan first and
		// card reading stops.
		if ((currentAccount = kiosk.getCurrentAccount()) == null) {
			kiosk.showStatus(CashKiosk.message(MessageKey.scanCardFirst));
			kiosk.cardReader.stopReading();
			return;
		}
		kiosk.showStatus(CashKiosk.message(MessageKey.bancnotaIntrodusa, String.valueOf(amount)));
		final Banknote b = new Banknote();
		b.value = amount;
		final Double potentialBalance = Double.valueOf(currentAccount.getValue("public").doubleValue() + b.value);

		// The banknote is kept so that onBanknoteReturned can report it to listeners with 709 and
		// then clear it.
		kiosk.currentBanknote = b;
		kiosk.notifyObjectListeners(703, b);

		// The account is credited here only when autoFeed is set.
		if (CashKiosk.autoFeed) {
			kiosk.feedAccount(currentAccount);
		}
	}

	@Override
	public final void onBanknoteReturned(double leftAmount) {
		kiosk.showStatus(CashKiosk.message(MessageKey.bancnotaReturnata, String.valueOf(leftAmount)));
		kiosk.notifyObjectListeners(709, kiosk.currentBanknote);
		kiosk.currentBanknote = null;
		kiosk.setAcceptingBanknotes(false);
	}

	@Override
	public final void onBanknoteFed(double amount, Object acc) {
		kiosk.feedBanknote(amount, (Account) acc);
	}

	@Override
	public final void onError(String src, String message) {
		if (message != null) {
			String text = src + ": " + message.toString() + "\n"; 
			Logger.logWarning(this, text);
			kiosk.showMessage(text, 86400000L);
		}
		else {
			// A null message leaves the source as the whole text.
			Logger.logWarning(this, src);
			kiosk.showMessage(src, 86400000L);
		}
	}
	
	@Override
	public final void onValidatorState(ValidatorStateBean s) {
		// Both validator figures become strings through StringBuilder before being placed into the
		// casetaOut message.
		final String text = CashKiosk.message(MessageKey.casetaOut, new StringBuilder().append(s.getSummInValidator()).toString(), new StringBuilder().append(s.getBillsInValidator()).toString()); 
		kiosk.showStatus(text);
		kiosk.showMessage(text, 21600000L);
	}
	
	@Override
	public final void onIdle() {
		kiosk.setAcceptingBanknotes(false); 
		String newStatus = "READY";
		// Acceptance is switched off on every idle event, but the status is shown only when it
		// changes, compared without regard to case.
		if (!"READY".equalsIgnoreCase(kiosk.currentStatus)) {
			kiosk.showStatus(newStatus);
			kiosk.currentStatus = newStatus;
		}
	}
}
