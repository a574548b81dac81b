/*
 * Rounding of prices (half up on the value as written) and the factor of a VAT rate in percent
 * (19 gives 0.19).
 */
package unnamed;

public final class Rounding
{
	private Rounding()
	{
	}

	public static double round(double value , int decimals)
	{
		return MathUtils.round(value , decimals);
	}

	public static double rateFactor(double rate)
	{
		return MathUtils.toRatio(rate);
	}
}
