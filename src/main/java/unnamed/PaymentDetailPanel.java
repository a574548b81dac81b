/*
 * The invoices of a client payment (PaymentLine rows): description, total, VAT, the payment
 * (edited) and what remains; each payment changed is kept by invoice in the payments map.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.Map;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public final class PaymentDetailPanel extends JPanel
{
	static final String[] COLUMNS = { "Factura", Labels.total, Labels.tva, "Plata", "Rest" };

	final ObjectTableModel tm = new ObjectTableModel(COLUMNS , null , new PaymentDetailTableModel(this));
	final Map<Integer, Double> val$platiDetaliate;
	final JTable table = new JTable(tm);

	public PaymentDetailPanel(Vector<PaymentLine> lines , Map<Integer, Double> payments)
	{
		super(new BorderLayout());
		val$platiDetaliate = payments;
		tm.setRows(lines);
		table.putClientProperty("terminateEditOnFocusLost" , Boolean.TRUE);
		add(new JScrollPane(table) , BorderLayout.CENTER);
	}

	/** The invoices shown. */
	public Vector getLines()
	{
		return tm.data;
	}
}
