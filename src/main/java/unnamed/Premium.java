/*
 * An instant prize (table premii_instant): its name, its value and the number of days it lasts.
 */
package unnamed;

public class Premium
{
	public int id;
	public String name;
	public double value;
	public int days;
}
