/*
 * A product category (table categories): id, name, order, colour and the VAT group of its
 * products.
 */
package unnamed;

public class CategoryRecord
{
	public int id;
	public String name;
	public int position;
	public int taxGroupId;

	@Override
	public String toString()
	{
		return name;
	}
}
