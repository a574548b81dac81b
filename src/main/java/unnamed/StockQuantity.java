/*
 * Plain holder of a stock id, a location id and a quantity.
 */
package unnamed;

public final class StockQuantity
{
    public StockQuantity()
    {
    }

    public int stockId, locationId;
    public double quantity;
}
