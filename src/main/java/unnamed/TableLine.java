/*
 * A line of a cost table: its cost (built by a LineProvider).
 */
package unnamed;

public final class TableLine
{
	public final double cost;

	public TableLine(double cost)
	{
		this.cost = cost;
	}
}
