/*
 * Text checks.
 */
package unnamed;

public final class TextUtils
{
	private TextUtils()
	{
	}

	/** True when the text has something besides blanks. */
	public static boolean isNotEmpty(String text)
	{
		return text != null && !text.trim().isEmpty();
	}
}
