/*
 * A saved consumption note (bon de consum, table consumption_notes): the warehouse, the date, the
 * lines (StockTransferItem), the total at cost, the notes and the document number.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Vector;

public final class ConsumptionDoc
{
	public int id;
	public int magazineId;
	public String magazine;
	public Timestamp date;
	public Vector lines = new Vector();
	public double total;
	public String notes;
	public int docNumber;
}
