/*
 * A line of an order as the sale screens show it (table order_lines): its id and order, the product
 * (id and name), the quantity, the value as printed, the kitchen status (new, started, finished,
 * served), the serving order and the preparation mode, and whether it went to the kitchen.
 */
package unnamed;

public class Sale
{
	public int id;
	public int orderId;
	public String product;
	public String productName;
	public double quantity;
	public String value;
	public String details;
	public String status;
	public int servireId;
	public boolean sent;

	public double getQuantity()
	{
		return quantity;
	}

	/** A line of the list of quantities of recipe products (ProductSalesPanel): the product's name, the recipe and the value at sale price. */
	public String name;
	public int recipeId;
	public double cost;
}
