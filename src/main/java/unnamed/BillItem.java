/*
 * A line of a closed order: the product, the quantity and the unit price that was charged.
 */
package unnamed;

public final class BillItem
{
	public int productId;
	public double quantity;
	public double price;

	public int getProductId()
	{
		return productId;
	}
}
