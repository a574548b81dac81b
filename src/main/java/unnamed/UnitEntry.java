/*
 * A unit of measure found by name: its id.
 */
package unnamed;

public final class UnitEntry
{
	public int id;
	public String name;
}
