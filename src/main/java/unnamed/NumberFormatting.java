/*
 * Number formatting under another name; the rules are those of ColumnWidths.
 */
package unnamed;

public final class NumberFormatting
{
	private NumberFormatting()
	{
	}

	public static String format(double value)
	{
		return ColumnWidths.format(value);
	}

	public static String formatQuantity(double value)
	{
		return ColumnWidths.formatQuantity(value);
	}
}
