/*
 * Rounds amounts and counts to a number of decimals (half up, as MathUtils does).
 */
package unnamed;

public final class RoundingUtil
{
	private RoundingUtil()
	{
	}

	public static double round(double value , int decimals)
	{
		return MathUtils.round(value , decimals);
	}

	public static double roundTo(Double value , int decimals)
	{
		return MathUtils.round(value.doubleValue() , decimals);
	}
}
