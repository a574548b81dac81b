/*
 * A client group (table client_groups): id and name.
 */
package unnamed;

public final class Group
{
	public int id;
	public String name;

	@Override
	public String toString()
	{
		return name;
	}
}
