/*
 * A product category as the combos list it: id and name.
 */
package unnamed;

public final class CategoryItem
{
	public int id;
	public String name;

	@Override
	public String toString()
	{
		return name;
	}
}
