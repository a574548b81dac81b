/*
 * A product added to an order line as an extra ingredient: product id, name and price.
 */
package unnamed;

public class AddedItem
{
	public int id;
	public String name;
	public double price;

	@Override
	public String toString()
	{
		return name + " +" + price;
	}
}
