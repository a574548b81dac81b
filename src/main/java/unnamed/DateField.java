/*
 * A date entry field (dd.MM.yyyy) whose date is null while the text is not a date.
 */
package unnamed;

import java.text.ParseException;
import java.util.Date;

import mseries.ui.MDateEntryField;

public final class DateField extends MDateEntryField
{
	public Date getDate()
	{
		try
		{
			return getValue();
		}
		catch (ParseException e)
		{
			return null;
		}
	}
}
