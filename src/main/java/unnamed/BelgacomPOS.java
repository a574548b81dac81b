/*
 * The bank-card POS terminal of the cash kiosk; of it the kiosk uses only the rounding of an
 * amount to whole bani.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class BelgacomPOS {
	private BelgacomPOS() {
	}

	public static double round(double amount) {
		return new BigDecimal(Double.toString(amount)).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}
}
