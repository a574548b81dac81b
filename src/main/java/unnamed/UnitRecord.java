/*
 * A unit of measure (table units): id and name.
 */
package unnamed;

public class UnitRecord
{
	public int id;
	public String name;

	@Override
	public String toString()
	{
		return name;
	}
}
