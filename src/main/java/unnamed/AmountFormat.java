/*
 * Amounts as the counting panels show them (the program's amount format).
 */
package unnamed;

public final class AmountFormat
{
	private AmountFormat()
	{
	}

	public static String formatAmount(double value)
	{
		return ColumnWidths.formatAmount(value);
	}
}
