/*
 * Reads an amount typed by the user (a comma is taken as the decimal point).
 */
package unnamed;

public final class AmountParser
{
	private AmountParser()
	{
	}

	public static double parseAmount(String text)
	{
		return StringUtils.parseDouble(text.trim().replace(',' , '.'));
	}
}
