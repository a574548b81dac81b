/*
 * Time values for access-control events: now() counts minutes since 1970, so an event published
 * now expires validityDays * 24 * 60 minutes later. startOfDay() is today at 00:00.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public final class TimeUtils
{
	/** How many days a published access event stays valid. */
	public static int validityDays = 1;

	private TimeUtils()
	{
	}

	/** Minutes since 1970-01-01 UTC. */
	public static long now()
	{
		return System.currentTimeMillis() / 60000L;
	}

	public static Timestamp startOfDay()
	{
		return new Timestamp(DateUtils.startOfDay(new Date()).getTime());
	}
}
