package unnamed;

import ro.prinezo.cashkiosk.ValidatorStateBean;

/**
 * Receives the events sent by the banknote validator.
 */
public interface KioskListener {
	
	/**
	 * Called with each response received from the validator.
	 * @param r response
	 */
	public void onResponse(KioskResponse r);
	
	/**
	 * Informational message.
	 * @param text message to send
	 */
	public void onDebug(String text);
	
	/**
	 * Warning message.
	 * @param source source of the message
	 * @param message detailed message
	 */
	public void onWarning(String source, String message);
	
	/**
	 * Error message.
	 * @param source source of the message
	 * @param message detailed message, may be null
	 */
	public void onError(String source, String message);
	
	/**
	 * Called when a banknote has been inserted.
	 * @param amount value of the banknote
	 */
	public void onBanknoteInserted(double amount);
	
	/**
	 * Called when banknote acceptance may be enabled.
	 */
	public void onPaymentStarted();
	
	/**
	 * Called with the current state of the validator.
	 * @param s validator state
	 */
	public void onValidatorState(ValidatorStateBean s);
	
	/**
	 * Called when the validator is idle.
	 */
	public void onIdle();
	
	/**
	 * Called when a banknote has been returned.
	 * @param amount value of the banknote
	 */
	public void onBanknoteReturned(double amount);
	
	/**
	 * Called to credit an amount into an account.
	 * @param amount amount to feed in account
	 * @param acc the account
	 */
	public void onBanknoteFed(double amount, Object acc);
}
