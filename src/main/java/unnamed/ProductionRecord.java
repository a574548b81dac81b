/*
 * A row of the production report: one line of a production (the product, its unit, the quantity,
 * the unit value and the line's value at sale price) with its production: the production's id
 * (productionId and productieId are the same), its document number, warehouse and date. id is the
 * production's document number, as the report shows it.
 */
package unnamed;

import java.util.Date;

public class ProductionRecord
{
	public int id;
	public String name;
	public String unit;
	public double quantity;
	public double unitPrice;
	public double total;
	public int productionId;
	public int productieId;
	public int documentId;
	public int warehouseId;
	public Date date;
}
