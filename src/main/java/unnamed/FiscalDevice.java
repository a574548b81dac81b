/*
 * A fiscal printer as the program drives it: it is linked to the sales logic, given the print
 * settings and an activation listener, and reads its own settings.
 */
package unnamed;

import ro.ixsanix.restaurant.logic.RestLogic;

public interface FiscalDevice
{
	void setLogic(RestLogic logic);

	void setPrintSettings(PrintSettings settings);

	boolean isConnected();

	void setActivationListener(ActivationListener listener);

	void readSettings();

	/**
	 * Prints a fiscal receipt of these lines (SaleLine: product, quantity, price) for this total,
	 * with the order's id and the text that the listener gives; the receipt's number, or -1 when it
	 * was not printed.
	 */
	int printReceipt(java.util.Vector lines , double total , ReceiptListener listener);

	/** Puts cash into the register, with this text on its slip; false when it was not done. */
	boolean cashIn(double amount , String text);
}
