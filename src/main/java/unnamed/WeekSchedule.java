/*
 * Keeps one optional WorkTime for each weekday in a seven-slot array. A slot is filled from an
 * interval string such as "09:00-17:30".
 */
package unnamed;

import java.sql.Time;
import java.util.StringTokenizer;

public final class WeekSchedule {
	public int id;
	public String name;
	public WorkTime[] days = new WorkTime[7];
	public WeekSchedule(int id, String name) {
		this.id = id;
		this.name = name;
	}
	/**
	 * day is a zero-based index from 0 to 6, and a value outside that range throws before the try
	 * block. The method returns false only when the start is after the end, as in "18:00-09:00".
	 * Equal times are accepted.
	 */
	public final boolean setInterval(int day, String beginInterval, int position, int group) {
		WorkTime myTime = this.days[day];
		try {
			StringTokenizer tok = new StringTokenizer(beginInterval,"-");
			String startTime = tok.nextToken();
			String endTime = tok.nextToken();
			// Seconds are appended to match Time.valueOf's hh:mm:ss form, so "09:30" becomes
			// "09:30:00".
			Time st = Time.valueOf(startTime + ":00");
			Time et = Time.valueOf(endTime + ":00");

			if (st.after(et)) {
				return false;
			}
			// position and group are set only when the slot is created. An existing slot keeps its
			// old values, and only its times are replaced.
			if (myTime == null) {
				myTime = new WorkTime();
				myTime.position = position;
				myTime.group = group;
				// dayOfWeek is one-based, so index 2 is stored as 3.
				myTime.dayOfWeek = day + 1;
				this.days[day] = myTime;
			}
			myTime.startTime = st;
			myTime.endTime = et;
		} catch (RuntimeException e) {
			// an unparsable interval clears the day
			if (myTime != null) {
				myTime.startTime = null;
				myTime.endTime = null;
			}
			return true;
		}

		return true;
	}
}
