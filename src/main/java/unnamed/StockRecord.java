/*
 * A stock kept at a location: the stock's id.
 */
package unnamed;

public class StockRecord
{
	public int stockId;
}
