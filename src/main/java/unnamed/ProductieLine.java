/*
 * A line of a production as its table shows it: the product's name, the quantity made and its
 * value at sale price (ProductieTableModelAdapter).
 */
package unnamed;

public class ProductieLine
{
	public String name;
	public double quantity;
	public double value;
}
