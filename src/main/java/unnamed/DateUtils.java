/*
 * Date arithmetic on the local calendar (start and end of a day or month, adding days or
 * milliseconds, setting the time of day), the current moment, the widest dates used as "no
 * limit", and reading a date plus an "HH:mm" time from two input fields, with a warning to the
 * user when either is wrong.
 */
package unnamed;

import java.awt.Component;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JTextField;

import mseries.ui.MDateEntryField;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Validators;

public final class DateUtils
{
	private DateUtils()
	{
	}

	// ---- current moment and limits ----

	public static Timestamp now()
	{
		return new Timestamp(System.currentTimeMillis());
	}

	/** Today at 00:00. */
	public static Timestamp today()
	{
		return new Timestamp(startOfDay(new Date()).getTime());
	}

	/** 1900-01-01 00:00, the start of a range with no lower limit. */
	public static Timestamp getMinDate()
	{
		return new Timestamp(withTime(date(1900, Calendar.JANUARY, 1), 0, 0, 0, 0).getTime());
	}

	/** 2999-12-31 23:59:59.999, the end of a range with no upper limit. */
	public static Timestamp getMaxDate()
	{
		return new Timestamp(withTime(date(2999, Calendar.DECEMBER, 31), 23, 59, 59, 999).getTime());
	}

	/** The timestamp used when nothing is recorded yet: the minimum date, so everything is "after" it. */
	public static Timestamp defaultTimestamp()
	{
		return getMinDate();
	}

	private static Date date(int year, int month, int day)
	{
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month, day);
		return c.getTime();
	}

	// ---- arithmetic ----

	/** The same day at the given time. */
	public static Date withTime(Date date, int hour, int minute, int second, int millis)
	{
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, second);
		c.set(Calendar.MILLISECOND, millis);
		return c.getTime();
	}

	/**
	 * The same day at a time written "HH:mm" (or "HH:mm:ss"). A missing or unreadable time gives
	 * the start of the day.
	 */
	public static Date withTime(Date date, String time)
	{
		int[] parts = {0, 0, 0};
		if (time != null)
		{
			String[] fields = time.trim().split(":");
			try
			{
				for (int i = 0; i < fields.length && i < 3; i++)
				{
					parts[i] = Integer.parseInt(fields[i].trim());
				}
			}
			catch (NumberFormatException e)
			{
				parts = new int[] {0, 0, 0};
			}
		}
		return withTime(date, parts[0], parts[1], parts[2], 0);
	}

	public static Date startOfDay(Date date)
	{
		return withTime(date, 0, 0, 0, 0);
	}

	/** The last millisecond of the day, 23:59:59.999. */
	public static Date endOfDay(Date date)
	{
		return withTime(date, 23, 59, 59, 999);
	}

	/** The first day of the date's month at 00:00. */
	public static Date startOfMonth(Date date)
	{
		Calendar c = Calendar.getInstance();
		c.setTime(startOfDay(date));
		c.set(Calendar.DAY_OF_MONTH, 1);
		return c.getTime();
	}

	/** Calendar days, so the time of day stays the same across a daylight-saving change. */
	public static Date addDays(Date date, int days)
	{
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTime();
	}

	public static Date add(Date date, int days)
	{
		return addDays(date, days);
	}

	public static Date addOneDay(Date date)
	{
		return addDays(date, 1);
	}

	public static Date addMillis(Date date, long millis)
	{
		return new Date(date.getTime() + millis);
	}

	public static boolean isSameDay(Date a, Date b)
	{
		return a != null && b != null && startOfDay(a).equals(startOfDay(b));
	}

	/**
	 * Whether a validity key allows the moment. The key lists the allowed weekdays as digits, 1
	 * for Monday to 7 for Sunday ("12345" is Monday to Friday); an empty key allows every day.
	 */
	public static boolean isActiveKey(String key, long time)
	{
		if (key == null || key.trim().length() == 0)
		{
			return true;
		}
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
		return key.indexOf((char) ('0' + weekday)) >= 0;
	}

	// ---- text ----

	/** The date in the pattern, e.g. ("311224", "ddMMyy"); null when the text does not match. */
	public static Date parse(String text, String pattern)
	{
		if (text == null || !Validators.correctDate(text, new SimpleDateFormat(pattern)))
		{
			return null;
		}
		try
		{
			return new SimpleDateFormat(pattern).parse(text.trim());
		}
		catch (ParseException e)
		{
			return null;
		}
	}

	/** The time of day, "HH:mm". */
	public static String formatTime(Date date)
	{
		return Formatters.TIME_FORMAT.format(date);
	}

	/** The time between two moments as hours, minutes and seconds, e.g. 1 h 5 min 30 s gives "01:05:30". */
	public static String formatDuration(long startMillis, long endMillis)
	{
		long seconds = Math.max(0L, endMillis - startMillis) / 1000L;
		return String.format("%02d:%02d:%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L);
	}

	// ---- date and time fields ----

	/**
	 * The day from the date field at the "HH:mm" time from the time field. When either is wrong,
	 * the user is warned, the field gets the focus and the result is null.
	 */
	public static Timestamp parseDateTime(Component parent, MDateEntryField dateField, JTextField timeField)
	{
		Date day;
		try
		{
			day = dateField.getValue();
		}
		catch (ParseException e)
		{
			day = null;
		}
		if (day == null)
		{
			Dialogs.showWarning(parent, "Format data incorect", Labels.nuPotContinua);
			dateField.requestFocus();
			return null;
		}
		String time = timeField.getText();
		if (!Validators.correctDate(time, Formatters.TIME_FORMAT))
		{
			Dialogs.showWarning(parent, "Format ora incorect (hh:mm)", Labels.nuPotContinua);
			timeField.requestFocus();
			return null;
		}
		return new Timestamp(withTime(day, time).getTime());
	}

	public static Timestamp readDateTime(Component parent, MDateEntryField dateField, JTextField timeField)
	{
		return parseDateTime(parent, dateField, timeField);
	}

	public static Timestamp parseDate(Component parent, MDateEntryField dateField, JTextField timeField)
	{
		return parseDateTime(parent, dateField, timeField);
	}
}
