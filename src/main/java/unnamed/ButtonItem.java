/*
 * A choice of the ButtonGridFrame: its code (what the frame's selected gets) and the button's text.
 */
package unnamed;

public final class ButtonItem
{
	public final int code;
	public final String text;

	public ButtonItem(int code , String text)
	{
		this.code = code;
		this.text = text;
	}
}
