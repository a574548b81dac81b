/*
 * A quantity taken out of a stock in a warehouse; calculate gives the signed movement and the
 * quantity left of the stock's quantity before it.
 */
package unnamed;

public final class StockEntry
{
	public double quantity;
	public int magazineId;
	public int stockId;
	public double stockQuantity;
	public double movement;
	public double remaining;

	public void calculate()
	{
		movement = -quantity;
		remaining = stockQuantity - quantity;
	}
}
