/*
 * The access code the start sets for this installation.
 */
package unnamed;

public final class AccessCode
{
	public static String code;

	private AccessCode()
	{
	}

	public static void init(String value)
	{
		code = value;
	}
}
