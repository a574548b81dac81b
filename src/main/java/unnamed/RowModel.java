/*
 * A table model over order lines: the row count and the line of a row.
 */
package unnamed;

public interface RowModel
{
	int getRowCount();

	OrderLine getLine(int row);
}
