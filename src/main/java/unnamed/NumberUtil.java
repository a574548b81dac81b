/*
 * Reads a number typed by the user ("7.5").
 */
package unnamed;

public final class NumberUtil
{
	private NumberUtil()
	{
	}

	public static double parseDouble(String text)
	{
		return StringUtils.parseDouble(text);
	}
}
