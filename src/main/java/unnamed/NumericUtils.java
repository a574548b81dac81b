/*
 * Rounding under the name the SAP (RPSS) export beans use: half up, as MathUtils rounds.
 */
package unnamed;

public final class NumericUtils
{
	private NumericUtils()
	{
	}

	public static double round(double value, int decimals)
	{
		return MathUtils.round(value, decimals);
	}
}
