/*
 * An analysis of the lab's worklist as its table shows it: the patient, the analysis and its
 * category, the result (value, entered or not) against the reference range, the status, whether
 * it is done outside, the date, and the selection mark. movement is the same analysis as the
 * list actions read it.
 */
package unnamed;

import java.sql.Timestamp;

import ro.prinezo.utils.noarch.Formatters;

public final class AnalizeRecord
{
	public int id;
	public int status;
	public boolean selected;
	public boolean resultEntered;
	public double value;
	public double minValue;
	public double maxValue;
	public String patient;
	public String analysis;
	public String category;
	public boolean external;
	Timestamp date;
	public StockMovement movement;

	public String getDate()
	{
		return date == null ? "" : Formatters.DATE_AND_TIME_FORMAT.format(date);
	}
}
