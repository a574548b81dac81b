/*
 * Shared text helpers: splitting lines into fields, parsing numbers (user input with a '.'
 * decimal point; numbers from imported files may also use a Romanian ',' decimal comma), padding,
 * hashing, copying an object, encoding a small map as a query string, and ending the program.
 * headless is true when the program runs without a display.
 */
package unnamed;

import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class StringUtils
{
	/** True when there is no display, keyboard or mouse: no window may be shown. */
	public static boolean headless = GraphicsEnvironment.isHeadless();

	private StringUtils()
	{
	}

	// ---- splitting ----

	/**
	 * The pieces of the text between separators, empty pieces kept so fields keep their
	 * positions: "a||b" gives [a, , b]. Null or empty text gives no pieces.
	 */
	public static Vector<String> split(String text, char separator)
	{
		Vector<String> pieces = new Vector<String>();
		if (text == null || text.length() == 0)
		{
			return pieces;
		}
		int start = 0;
		int end;
		while ((end = text.indexOf(separator, start)) >= 0)
		{
			pieces.add(text.substring(start, end));
			start = end + 1;
		}
		pieces.add(text.substring(start));
		return pieces;
	}

	/** As split, with the padding character removed from both ends of each piece: "1 | ab |" on '|' and ' ' gives [1, ab, ]. */
	public static Vector<String> split(String text, char separator, char padding)
	{
		Vector<String> pieces = split(text, separator);
		for (int i = 0; i < pieces.size(); i++)
		{
			pieces.set(i, strip(pieces.get(i), padding));
		}
		return pieces;
	}

	public static Vector<String> splitFields(String text, char separator, char padding)
	{
		return split(text, separator, padding);
	}

	private static String strip(String s, char padding)
	{
		int start = 0;
		int end = s.length();
		while (start < end && s.charAt(start) == padding)
		{
			start++;
		}
		while (end > start && s.charAt(end - 1) == padding)
		{
			end--;
		}
		return s.substring(start, end);
	}

	// ---- numbers ----

	/** The number typed by the user, as Validators.correctDouble accepts it; throws NumberFormatException otherwise. */
	public static double parseDouble(String text)
	{
		if (text == null)
		{
			throw new NumberFormatException("null");
		}
		return Double.parseDouble(text.trim());
	}

	public static double toDouble(String text)
	{
		return parseDouble(text);
	}

	public static double parse(String text)
	{
		return parseDouble(text);
	}

	/**
	 * A number read from an imported file, where the decimal mark may be a comma: "12,5" and
	 * "12.5" give 12.5. With both marks, the last one is the decimal mark and the other groups
	 * thousands: "1.234,56" and "1,234.56" give 1234.56. Spaces are ignored. Throws
	 * NumberFormatException for anything else.
	 */
	public static double parseNumber(String text)
	{
		if (text == null)
		{
			throw new NumberFormatException("null");
		}
		String s = text.replace(" ", "").replace("\u00a0", "");
		int comma = s.lastIndexOf(',');
		int dot = s.lastIndexOf('.');
		if (comma >= 0 && dot >= 0)
		{
			if (comma > dot)
			{
				s = s.replace(".", "").replace(',', '.');
			}
			else
			{
				s = s.replace(",", "");
			}
		}
		else if (comma >= 0)
		{
			s = s.replace(',', '.');
		}
		return Double.parseDouble(s);
	}

	/** The value with the given decimals, e.g. (1.5, 3) gives "1.500". */
	public static String formatDecimal(double value, int decimals)
	{
		return ColumnWidths.format(value, decimals);
	}

	/** True for values within a millionth of zero, such as what remains after subtracting equal prices. */
	public static boolean isZero(double value)
	{
		return Math.abs(value) < 0.000001;
	}

	// ---- text ----

	public static String nullToEmpty(String s)
	{
		return s == null ? "" : s;
	}

	/**
	 * The text padded with the character up to the length, on the left when left is true, else on
	 * the right: (5, "42", '0', true) gives "00042". Longer text is returned unchanged; null counts
	 * as empty.
	 */
	public static String pad(int length, String text, char padding, boolean left)
	{
		String s = nullToEmpty(text);
		StringBuilder fill = new StringBuilder();
		for (int i = s.length(); i < length; i++)
		{
			fill.append(padding);
		}
		return left ? fill + s : s + fill;
	}

	public static String leftPad(int length, String text, Character padding, boolean left)
	{
		return pad(length, text, padding.charValue(), left);
	}

	/** A fiscal code as the lookup services want it: no spaces, no "RO" prefix, e.g. " ro 123 " gives "123". */
	public static String normalize(String fiscalCode)
	{
		if (fiscalCode == null)
		{
			return "";
		}
		String s = fiscalCode.replaceAll("\\s", "").toUpperCase();
		return s.startsWith("RO") ? s.substring(2) : s;
	}

	/** The SHA-256 of the UTF-8 text, as 64 lower-case hex digits. */
	public static String hash(String text)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest)
			{
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** The entries as key=value pairs joined by '&', in key order, URL-encoded in UTF-8: {s=1, t=a b} gives "s=1&t=a+b". */
	public static String encode(Hashtable<String, String> values)
	{
		List<String> keys = new ArrayList<String>(values.keySet());
		Collections.sort(keys);
		StringBuilder text = new StringBuilder();
		try
		{
			for (String key : keys)
			{
				if (text.length() > 0)
				{
					text.append('&');
				}
				text.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(values.get(key), "UTF-8"));
			}
		}
		catch (UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
		return text.toString();
	}

	// ---- objects ----

	private static final Gson COPIER = new GsonBuilder().registerTypeAdapter(Date.class, new MillisAdapter<Date>()
	{
		@Override
		Date create(long millis)
		{
			return new Date(millis);
		}
	}).registerTypeAdapter(java.sql.Timestamp.class, new MillisAdapter<java.sql.Timestamp>()
	{
		@Override
		java.sql.Timestamp create(long millis)
		{
			return new java.sql.Timestamp(millis);
		}
	}).registerTypeAdapter(java.sql.Date.class, new MillisAdapter<java.sql.Date>()
	{
		@Override
		java.sql.Date create(long millis)
		{
			return new java.sql.Date(millis);
		}
	}).serializeSpecialFloatingPointValues().create();

	/** A deep copy of the object's fields, in a new object of the same class; null gives null. */
	public static Object copyOf(Object source)
	{
		if (source == null)
		{
			return null;
		}
		return COPIER.fromJson(COPIER.toJson(source), source.getClass());
	}

	/** Dates are copied as their milliseconds, so no precision is lost in the copy. */
	private abstract static class MillisAdapter<T extends Date> extends TypeAdapter<T>
	{
		abstract T create(long millis);

		@Override
		public void write(JsonWriter out, T value) throws IOException
		{
			if (value == null)
			{
				out.nullValue();
			}
			else
			{
				out.value(value.getTime());
			}
		}

		@Override
		public T read(JsonReader in) throws IOException
		{
			if (in.peek() == JsonToken.NULL)
			{
				in.nextNull();
				return null;
			}
			return create(in.nextLong());
		}
	}

	// ---- ending the program ----

	/** Ends the program. */
	public static void exit()
	{
		System.exit(0);
	}

	public static void exitApplication()
	{
		exit();
	}

	public static void finish()
	{
		exit();
	}
}
