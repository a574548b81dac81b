/*
 * A tag of the products (table tags): id and name.
 */
package unnamed;

public class TagRecord
{
	public int id;
	public String name;

	@Override
	public String toString()
	{
		return name;
	}
}
