/*
 * Number parsing under another name; the rules are those of StringUtils.parseDouble.
 */
package unnamed;

public final class Parsers
{
	private Parsers()
	{
	}

	public static double toDouble(String text)
	{
		return StringUtils.parseDouble(text);
	}
}
