/*
 * One schedule row, made up of start and stop timestamps, paid hours and the entryId that keys the
 * update and delete statements.
 */
package unnamed;

import java.sql.Timestamp;

public final class PlanOrarRow
{
	public Timestamp startTime;
	public Timestamp stopTime;
	public double paidHours;
	public int entryId;
}
