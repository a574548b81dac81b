/*
 * Sets the time ("HH:mm") typed in a field on a day.
 */
package unnamed;

import java.util.Date;

import javax.swing.text.JTextComponent;

public final class TimeInput
{
	private TimeInput()
	{
	}

	public static Date applyTime(Date day, JTextComponent timeField)
	{
		return DateTimeUtil.combineDateAndTime(day, timeField);
	}
}
