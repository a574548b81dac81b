/*
 * A section of the menu (the products' sections, table sections): id, code, name and its value;
 * key is the id that selections refer to.
 */
package unnamed;

public class ItemRecord
{
	public int id;
	public int key;
	public String code;
	public String name;
	public String value;

	@Override
	public String toString()
	{
		return name;
	}
}
