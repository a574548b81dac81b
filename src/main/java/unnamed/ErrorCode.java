/*
 * An error code a fiscal printer answers, with its Romanian text; fromCode gives NECUNOSCUT for a
 * code not listed.
 */
package unnamed;

public enum ErrorCode
{
	NECUNOSCUT(null , "Eroare necunoscuta");

	public final String code;
	public final String roText;

	ErrorCode(String code , String roText)
	{
		this.code = code;
		this.roText = roText;
	}

	public static ErrorCode fromCode(String code)
	{
		for (ErrorCode error : values())
		{
			if (error.code != null && error.code.equals(code))
			{
				return error;
			}
		}
		return NECUNOSCUT;
	}
}
