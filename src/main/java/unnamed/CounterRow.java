/*
 * Holds one counter line for the report, three text fields and an integer count, which other code
 * fills and reads directly without accessors.
 */
package unnamed;

public final class CounterRow
{
	public String label;
	public String detail;
	public String category;
	public int count;
}
