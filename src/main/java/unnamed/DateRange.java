/*
 * A period chosen for an export: start and end (the end's whole day included), with the folder
 * and number range of the export period dialog.
 */
package unnamed;

import java.util.Date;

public class DateRange extends ExportPeriod
{
	public Date start;
	public Date end;
}
