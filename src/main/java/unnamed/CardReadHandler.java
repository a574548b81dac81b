/*
 * Handles a card read. It looks the card up for the "public" value type, copies in the card's
 * other value types, makes it the current account and notifies listeners with 702. While a
 * transaction is in progress, reads are refused with 704. All database work happens in one unit
 * that is committed, or rolled back and reset on SQLException, and then released in finally.
 */
package unnamed;

import java.sql.SQLException;

import ro.prinezo.utils.noarch.Logger;

final class CardReadHandler implements ValueCallback {
	
	private CashKiosk kiosk;
	
	CardReadHandler(CashKiosk kiosk) {
		this.kiosk = kiosk;
	}
	
	@Override
	public final void accept(Object obj) {
		final String cardNumber = (String) obj;
		Logger.logDebugVerbose(CashKiosk.class.getName(), "Citit card : " + String.valueOf(cardNumber));
		// This return comes before Database.connect, so no release is needed.
		if (kiosk.transactionInProgress.get()) {
			kiosk.notifyObjectListeners(704, CashKiosk.messageText(MessageKey.tranzactieInLucru));
			return;
		}
		try {
			Database.connect();
			final Account account;
			if ((account = kiosk.findAccount(cardNumber, "public")) != null) {
				kiosk.sessionUser.get();
				kiosk.setCurrentAccount(null);
				kiosk.setLastActivityTime(System.currentTimeMillis());
				// copiem valorile cardului pentru fiecare tip de valoare
				for (String type : AccountValueTypes.ALL) {
					final Account typed;
					if ((typed = kiosk.findAccount(cardNumber, type)) != null) {
						// Each value type needs its own lookup by card; types with no match keep
						// what the public lookup set.
						account.setValue(type, typed.getValue(type).doubleValue());
					}
				}
				account.cardNumber = cardNumber;
				CashKiosk.prepareAccount(account);
				kiosk.setCurrentAccount(account);
				Logger.logDebug(kiosk, "S-a autentificat : " + account.name + " CAS " + account.casId + " card " + cardNumber + " sold " + account.getValue("public"));
				kiosk.notifyObjectListeners(702, account);
				kiosk.showStatus(CashKiosk.messageText(MessageKey.introduBancnota));
			}
			else {
				Logger.logWarning(kiosk, "Card not found in DB : " + String.valueOf(cardNumber));
				kiosk.showStatus(CashKiosk.messageText(MessageKey.cardNegasit));
			}
			kiosk.db.commit();
		}
		catch (SQLException e) {
			e.printStackTrace();
			try {
				kiosk.db.rollback();
			}
			catch (SQLException e1) {
				e1.printStackTrace();
			}
			kiosk.db.reset();
			return;
		}
		finally {
			kiosk.db.release();
		}
	}
}
