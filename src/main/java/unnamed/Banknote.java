/*
 * A banknote the validator of the cash kiosk took: its value in lei.
 */
package unnamed;

public final class Banknote {
	public double value;
}
