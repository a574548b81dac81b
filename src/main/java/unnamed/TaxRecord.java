/*
 * A VAT rate (table taxes): id, name and rate in percent.
 */
package unnamed;

public class TaxRecord
{
	public int id;
	public String name;
	public double rate;

	@Override
	public String toString()
	{
		return name;
	}
}
