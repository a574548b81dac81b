/*
 * One line of the real-hours report: a user's name, hours worked and hours paid, as text (the
 * same three values also as first, second and third column).
 */
package unnamed;

public final class RealOreRow
{
	public String name;
	public String workedHours;
	public String paidHours;
	public String firstColumn;
	public String secondColumn;
	public String thirdColumn;

	public RealOreRow(String name, String workedHours, String paidHours)
	{
		this.name = firstColumn = name;
		this.workedHours = secondColumn = workedHours;
		this.paidHours = thirdColumn = paidHours;
	}
}
