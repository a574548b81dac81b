/*
 * Joins a day with the time ("HH:mm") typed in a field.
 */
package unnamed;

import java.util.Date;

import javax.swing.text.JTextComponent;

public final class DateTimeUtil
{
	private DateTimeUtil()
	{
	}

	public static Date combineDateAndTime(Date day, JTextComponent timeField)
	{
		return DateUtils.withTime(day, timeField.getText());
	}
}
