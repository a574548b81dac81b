/*
 * Helpers under other names: command-line flags, amounts and line splitting follow ColumnWidths
 * and StringUtils; format fills a MessageFormat with the given values.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.Vector;

public final class StringTools
{
	private StringTools()
	{
	}

	public static String getArg(String flag, String[] args)
	{
		return ColumnWidths.getArg(flag, args);
	}

	public static String getArg(String flag, String[] args, String defaultValue)
	{
		return ColumnWidths.getArgument(flag, args, defaultValue);
	}

	public static String format(MessageFormat format, Object... values)
	{
		return format.format(values);
	}

	public static String formatAmount(double value)
	{
		return ColumnWidths.formatAmount(value);
	}

	public static Vector<String> splitLines(String text, char separator)
	{
		return StringUtils.split(text, separator);
	}
}
