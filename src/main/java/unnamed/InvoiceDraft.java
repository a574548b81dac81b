/*
 * A stored invoice being changed by hand: its id, date and the ids of its payments.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Vector;

public class InvoiceDraft
{
	public int id;
	public Timestamp date;
	public Vector<Integer> paymentIds = new Vector<Integer>();
}
