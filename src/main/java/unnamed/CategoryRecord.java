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

	/** The section (ItemRecord) of the category; sectionId is the same value under the name the PLU export reads. */
	public int itemId;
	public int sectionId;
	public int colorRgb = -1;
	public String description;
	/** The VAT rubric (a row of taxes): the same value as taxGroupId. */
	public int rubricId;
	public boolean deductible;
	public double amount;
	public int typeId;

	public java.awt.Color getColor()
	{
		return new java.awt.Color(colorRgb);
	}

	public String getName()
	{
		return name;
	}
}
