/*
 * Number and label formatting under another name; the rules are those of ColumnWidths.
 */
package unnamed;

public final class Formatter
{
	private Formatter()
	{
	}

	public static String format(double value)
	{
		return ColumnWidths.format(value);
	}

	public static String formatAmount(double value)
	{
		return ColumnWidths.formatAmount(value);
	}

	public static String formatQuantity(double value)
	{
		return ColumnWidths.formatQuantity(value);
	}

	/** A label used as a MessageFormat pattern, filled with the arguments. */
	public static String format(String pattern, String[] args)
	{
		return ColumnWidths.format(pattern, args);
	}

	public static String formatLabel(String pattern)
	{
		return ColumnWidths.format(pattern, new String[0]);
	}

	public static Class[] columnWidths(int columns)
	{
		return ColumnWidths.create(columns);
	}
}
