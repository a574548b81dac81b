/*
 * A line of a production (table productie_lines): the product made (by name), the quantity made
 * and its value at the product's sale price, with the product's unit.
 */
package unnamed;

public final class ProductionLine extends ProductieLine
{
	public String unit;
}
