/*
 * A location of the restaurant (a room or a table, table locations): id, name, kind and the room
 * it belongs to; key is the id that selections refer to.
 */
package unnamed;

public class LocationItem
{
	public int id;
	public int key;
	public String name;
	public int type;
	public int parentId;

	@Override
	public String toString()
	{
		return name;
	}

	/** Two items of the same location (id) are equal, so that a combo finds the one read again. */
	@Override
	public boolean equals(Object other)
	{
		return other instanceof LocationItem && ((LocationItem) other).id == id;
	}

	@Override
	public int hashCode()
	{
		return id;
	}
}
