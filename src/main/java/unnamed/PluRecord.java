/*
 * A PLU line of a section's export: the product's code (code when codes are in use, else cod),
 * name, price and the section (categoryId).
 */
package unnamed;

public class PluRecord
{
	public String code;
	public int cod;
	public String name;
	public double price;
	public int categoryId;
}
