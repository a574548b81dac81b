/*
 * Reads a yes/no setting kept as text: true, 1, da or yes (any case) mean on.
 */
package unnamed;

public final class Flags
{
	private Flags()
	{
	}

	public static boolean isEnabled(String value)
	{
		if (value == null)
		{
			return false;
		}
		String text = value.trim().toLowerCase();
		return text.equals("true") || text.equals("1") || text.equals("da") || text.equals("yes");
	}
}
