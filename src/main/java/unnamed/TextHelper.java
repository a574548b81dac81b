/*
 * Small text tests used by the screens.
 */
package unnamed;

public final class TextHelper
{
	private TextHelper()
	{
	}

	/** True for a text that has something other than blanks. */
	public static boolean isNotEmpty(String text)
	{
		return text != null && text.trim().length() > 0;
	}
}
