/*
 * A line of a transfer or of a consumption note: the stock, its name, the quantity and the bonus
 * quantity (none when negative), the unit price and the unit cost. The subtotal is the quantity at
 * the price, the total the quantity with the bonus at the cost.
 */
package ro.ixsanix.stocks;

public class StockTransferItem
{
	public int id;
	public int stockId;
	public String name;
	public double quantity;
	public double bonus;
	public double price;
	public double cost;

	public double getSubtotal()
	{
		return quantity * price;
	}

	public double getTotal()
	{
		return (quantity + Math.max(bonus , 0)) * cost;
	}

	public StockTransferItem copy()
	{
		StockTransferItem item = new StockTransferItem();
		item.id = id;
		item.stockId = stockId;
		item.name = name;
		item.quantity = quantity;
		item.bonus = bonus;
		item.price = price;
		item.cost = cost;
		return item;
	}
}
