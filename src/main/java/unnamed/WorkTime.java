/*
 * Holds a start and end time for one weekday slot, with its position and group.
 */
package unnamed;

import java.sql.Time;

public final class WorkTime {
	public int id;
	public int dayOfWeek;
	public int group;
	public int position;
	public Time startTime;
	public Time endTime;
}
