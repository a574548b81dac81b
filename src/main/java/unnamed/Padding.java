/*
 * Fits a text to a printed column: cut to the width, or filled with the pad character on the right
 * (or, aligned right, on the left).
 */
package unnamed;

public final class Padding
{
	private Padding()
	{
	}

	public static String pad(int size , String value , Character pad , boolean alignRight)
	{
		String text = value.length() > size ? value.substring(0 , size) : value;
		StringBuilder fill = new StringBuilder();
		for (int i = text.length(); i < size; i++)
		{
			fill.append(pad.charValue());
		}
		return alignRight ? fill + text : text + fill;
	}
}
