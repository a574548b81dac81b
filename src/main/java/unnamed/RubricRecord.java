/*
 * A VAT rubric (a row of table taxes): id, name and rate in percent.
 */
package unnamed;

public class RubricRecord
{
	public int id;
	public String name;
	public double rate;

	@Override
	public String toString()
	{
		return name;
	}

	/** The rate as a ratio (0.19 for 19). */
	public double vatRate;
}
