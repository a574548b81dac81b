/*
 * Number parsing under another name; the rules are those of StringUtils.parseDouble.
 */
package unnamed;

public final class NumberParser
{
	private NumberParser()
	{
	}

	public static double parse(String text)
	{
		return StringUtils.parseDouble(text);
	}

	public static double toDouble(String text)
	{
		return StringUtils.parseDouble(text);
	}
}
