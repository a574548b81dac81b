/*
 * A preparation mode (table mod_preparare): id and name.
 */
package unnamed;

public class ModPreparare
{
	public int id;
	public String name;

	@Override
	public String toString()
	{
		return name;
	}
}
