/*
 * Rounding and rate conversions. Rounding is half up on the decimal value as written, so 2.675
 * rounded to 2 decimals is 2.68. VAT rates are stored in percent (19) and used as ratios (0.19).
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MathUtils
{
	private MathUtils()
	{
	}

	/** The value rounded half up to the decimals; NaN and infinity are returned unchanged. */
	public static double round(double value, int decimals)
	{
		if (Double.isNaN(value) || Double.isInfinite(value))
		{
			return value;
		}
		return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
	}

	/** A percent as a ratio: 19 gives 0.19. */
	public static double toRatio(double percent)
	{
		return percent / 100.0;
	}

	/** A ratio as a percent, rounded to 2 decimals: 0.19 gives 19. */
	public static double percent(double ratio)
	{
		return round(ratio * 100.0, 2);
	}

	/** A rate rounded to 2 decimals. */
	public static double roundRate(double rate)
	{
		return round(rate, 2);
	}
}
