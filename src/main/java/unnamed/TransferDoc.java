/*
 * A saved transfer between two warehouses (table transfers): the warehouses (ids and names), the
 * type label, the date, the lines (StockTransferItem), the document number, the fixed purchase
 * price flag, the remarks and rate, the value at the transfer prices (amount) and at cost (total).
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Vector;

public final class TransferDoc
{
	public int id;
	public int sourceId;
	public int destinationId;
	public String source;
	public String destination;
	public String transferType;
	public Timestamp date;
	public Vector items = new Vector();
	public Integer docNumber;
	public boolean fixedPrice;
	public String remarks;
	public double rate;
	public double amount;
	public double total;
}
