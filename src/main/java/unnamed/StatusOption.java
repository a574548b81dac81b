/*
 * A status offered by the SelectionDialog: its code and its text.
 */
package unnamed;

public final class StatusOption
{
	public final int code;
	public final String text;

	public StatusOption(int code , String text)
	{
		this.code = code;
		this.text = text;
	}
}
