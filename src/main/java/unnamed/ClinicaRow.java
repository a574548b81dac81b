/*
 * A row of a clinic table as ClinicaRowValues shows it: a label, a name and four amounts.
 */
package unnamed;

public final class ClinicaRow
{
	public String label;
	public String name;
	public double firstAmount;
	public double secondAmount;
	public double thirdAmount;
	public double fourthAmount;
}
