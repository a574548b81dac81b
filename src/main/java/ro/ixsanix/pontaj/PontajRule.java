/*
 * A time-keeping rule: minutes one may clock in before the program, minutes of lateness allowed,
 * the most overtime hours counted, and its shifts (type 1 Monday to Friday, type 2 the weekend).
 */
package ro.ixsanix.pontaj;

import java.util.Vector;

public final class PontajRule
{
	public int id;
	public String name;
	public int beforeMinutes;
	public int lateMinutes;
	public int extraHours;
	public Vector shifts = new Vector();

	@Override
	public String toString()
	{
		return name;
	}
}
