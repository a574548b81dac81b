/*
 * The quantity of a stock at a location (table simple_stocks), with the stock's name; save writes it, and the quantity it was read with tells the DAO whether it changed.
 */
package unnamed;

import java.sql.SQLException;

public final class StockEntry2 extends StockRecord
{
	public int locationId;
	public double quantity;
	public double loadedQuantity;
	public String name;

	public void save() throws SQLException
	{
		StockAvailabilityService.getInstance().getDao().save(this);
	}
}
