/*
 * Mixed shared helpers: reads "-flag value" pairs from the command line, formats numbers for
 * tables and fields ('.' decimal point, no grouping, so the text can be typed back; 2 decimals
 * unless told otherwise), builds the column classes given to ObjectTableModel (every column holds
 * text), loads icons, parses XML files with a SAX handler and JSON files with Gson, and joins or
 * parses numbers.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class ColumnWidths
{
	private ColumnWidths()
	{
	}

	// ---- command-line arguments ----

	/**
	 * The word after the flag in args ("-webserverport 8081" gives "8081"); the default when the
	 * flag is absent or is the last word.
	 */
	public static String getArgument(String flag, String[] args, String defaultValue)
	{
		if (args != null)
		{
			for (int i = 0; i < args.length - 1; i++)
			{
				if (flag.equals(args[i]))
				{
					return args[i + 1];
				}
			}
		}
		return defaultValue;
	}

	public static String getArg(String flag, String[] args, String defaultValue)
	{
		return getArgument(flag, args, defaultValue);
	}

	/** Without a default, an absent flag gives "". */
	public static String getArg(String flag, String[] args)
	{
		return getArgument(flag, args, "");
	}

	public static String getParam(String flag, String[] args, String defaultValue)
	{
		return getArgument(flag, args, defaultValue);
	}

	// ---- number formatting ----

	/** The value rounded half up to the given decimals, e.g. (2.675, 2) gives "2.68"; "-" for NaN or infinity. */
	public static String format(double value, int decimals)
	{
		if (Double.isNaN(value) || Double.isInfinite(value))
		{
			return "-";
		}
		return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
	}

	public static String format(double value)
	{
		return format(value, 2);
	}

	public static String formatAmount(double value)
	{
		return format(value, 2);
	}

	public static String formatAmount(double value, int decimals)
	{
		return format(value, decimals);
	}

	public static String formatMoney(double value)
	{
		return format(value, 2);
	}

	public static String formatPrice(double value)
	{
		return format(value, 2);
	}

	public static String formatValue(double value)
	{
		return format(value, 2);
	}

	public static String formatNumber(double value)
	{
		return format(value, 2);
	}

	public static String formatDecimal(double value)
	{
		return format(value, 2);
	}

	public static String formatInt(double value)
	{
		return format(value, 0);
	}

	public static String formatInteger(double value)
	{
		return format(value, 0);
	}

	/** Up to 3 decimals without trailing zeros, so 2 pieces show "2" and 125 g show "0.125". */
	public static String formatQuantity(double value)
	{
		if (Double.isNaN(value) || Double.isInfinite(value))
		{
			return "-";
		}
		BigDecimal rounded = BigDecimal.valueOf(value).setScale(3, RoundingMode.HALF_UP).stripTrailingZeros();
		return rounded.signum() == 0 ? "0" : rounded.toPlainString();
	}

	// ---- message texts ----

	/** A label used as a MessageFormat pattern, filled with the arguments ({0}, {1}, ...). */
	public static String format(String pattern, String[] args)
	{
		return MessageFormat.format(pattern, (Object[]) args);
	}

	/** The label on the first line, then one line per item, each starting with the prefix. */
	public static String format(String label, String prefix, Vector items)
	{
		StringBuilder text = new StringBuilder(format(label, new String[0]));
		for (Object item : items)
		{
			text.append('\n').append(prefix).append(item);
		}
		return text.toString();
	}

	// ---- table column classes ----

	/** The column classes for an ObjectTableModel of n text columns. */
	public static Class[] create(int columns)
	{
		Class[] classes = new Class[columns];
		Arrays.fill(classes, String.class);
		return classes;
	}

	public static Class[] columnClasses(int columns)
	{
		return create(columns);
	}

	public static Class[] forColumns(int columns)
	{
		return create(columns);
	}

	public static Class[] widths(int columns)
	{
		return create(columns);
	}

	public static Class[] getWidths(int columns)
	{
		return create(columns);
	}

	// ---- resources and files ----

	/** An icon from a file path, else from the class path (as given or at its root); null when neither has it. */
	public static ImageIcon loadIcon(String name)
	{
		if (name == null)
		{
			return null;
		}
		if (new File(name).isFile())
		{
			return new ImageIcon(name);
		}
		URL url = ColumnWidths.class.getResource(name);
		if (url == null)
		{
			url = ColumnWidths.class.getResource("/" + name);
		}
		return url != null ? new ImageIcon(url) : null;
	}

	/** Runs the handler over the XML file. A parser that cannot be set up is reported as a SAXException. */
	public static void parse(DefaultHandler handler, String fileName) throws IOException, SAXException
	{
		try
		{
			SAXParserFactory.newInstance().newSAXParser().parse(new File(fileName), handler);
		}
		catch (ParserConfigurationException e)
		{
			throw new SAXException(e);
		}
	}

	public static void parseXml(DefaultHandler handler, String fileName) throws IOException, SAXException
	{
		parse(handler, fileName);
	}

	/** Reads the UTF-8 JSON file into an object of the class; malformed JSON is reported as an IOException. */
	public static <T> T readJson(String fileName, Class<T> type) throws IOException
	{
		try (Reader reader = Files.newBufferedReader(Paths.get(fileName), StandardCharsets.UTF_8))
		{
			return new Gson().fromJson(reader, type);
		}
		catch (JsonParseException e)
		{
			throw new IOException("JSON incorect in " + fileName, e);
		}
	}

	/** The items separated by commas, e.g. [3, 5, 8] gives "3,5,8". */
	public static String join(List items)
	{
		StringBuilder text = new StringBuilder();
		for (Object item : items)
		{
			if (text.length() > 0)
			{
				text.append(',');
			}
			text.append(item);
		}
		return text.toString();
	}

	/** Integer.parseInt of the trimmed text; throws NumberFormatException for anything else. */
	public static int parseInt(String text)
	{
		return Integer.parseInt(text.trim());
	}
}
