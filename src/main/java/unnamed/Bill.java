/*
 * A closed order as fiscal receipt matching reads it: its id and a label (table and number).
 */
package unnamed;

public final class Bill
{
	public int id;
	public String label;
}
