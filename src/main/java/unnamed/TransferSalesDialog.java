/*
 * Moves sales between the open orders of two clients: the left and right tables list each order's
 * lines, ">>" moves all the left lines to the right order and "<<" the other way
 * (RestLogic.moveSale), each table's Desfasurat button switches it between the short list and the
 * detailed one (name and details, quantity, value, currency), OK closes.
 */
package unnamed;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import ro.ixsanix.restaurant.logic.RestLogic;

public final class TransferSalesDialog extends AdministrationDialog
{
	RestLogic logic;
	/** Each table's lines as last read. */
	Hashtable salesHash = new Hashtable();
	/** Each table's order id: where the other side's lines go. */
	Hashtable clientIndexHash = new Hashtable();
	JTable leftTable;
	JTable rightTable;
	boolean isDesfasuratLeft;
	boolean isDesfasuratRight;

	public TransferSalesDialog(RestLogic logic, String leftName, int leftOrderId, String rightName, int rightOrderId)
	{
		super("Transfer " + leftName + " <-> " + rightName);
		this.logic = logic;
		leftTable = new JTable();
		rightTable = new JTable();
		clientIndexHash.put(leftTable, leftOrderId);
		clientIndexHash.put(rightTable, rightOrderId);
		setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(2, 2, 2, 2);
		gbc.weightx = 1;
		gbc.gridx = 0;
		gbc.gridy = 0;
		add(new JLabel(leftName), gbc);
		gbc.gridx = 1;
		add(new JLabel(rightName), gbc);
		gbc.gridy = 1;
		gbc.gridx = 0;
		gbc.weighty = 1;
		add(new JScrollPane(leftTable), gbc);
		gbc.gridx = 1;
		add(new JScrollPane(rightTable), gbc);
		gbc.weighty = 0;
		gbc.gridy = 2;
		gbc.gridx = 0;
		JButton leftView = new JButton(getDesfasuratText(isDesfasuratLeft));
		leftView.addActionListener(new DesfasuratLeftToggleListener(this, leftView));
		add(leftView, gbc);
		gbc.gridx = 1;
		JButton rightView = new JButton(getDesfasuratText(isDesfasuratRight));
		rightView.addActionListener(new DesfasuratRightToggleListener(this, rightView));
		add(rightView, gbc);
		gbc.gridy = 3;
		gbc.gridx = 0;
		JButton leftToRight = new JButton(">>");
		leftToRight.addActionListener(new SalesTransferLeftListener(this));
		add(leftToRight, gbc);
		gbc.gridx = 1;
		JButton rightToLeft = new JButton("<<");
		rightToLeft.addActionListener(new SalesTransferRightListener(this));
		add(rightToLeft, gbc);
		gbc.gridy = 4;
		gbc.gridx = 0;
		gbc.gridwidth = 2;
		JButton ok = new JButton("OK");
		ok.setForeground(Color.RED);
		ok.addActionListener(new DialogCloseListener(this));
		add(ok, gbc);
		reload();
		pack();
		positionRelativeToOwner(2d, 2d);
	}

	/** The label of a Desfasurat button: what pressing it switches the table to. */
	static String getDesfasuratText(boolean detailed)
	{
		return detailed ? "Restrans" : "Desfasurat";
	}

	/** Reads both orders' lines again and shows each table in its view. */
	static void access$2500(TransferSalesDialog dialog)
	{
		dialog.reload();
	}

	void reload()
	{
		show(leftTable, isDesfasuratLeft);
		show(rightTable, isDesfasuratRight);
	}

	private void show(JTable table, boolean detailed)
	{
		int orderId = ((Integer) clientIndexHash.get(table)).intValue();
		Vector sales = logic.findOrderLinesById(orderId, false, -1, new IdentityFinder());
		salesHash.put(table, sales);
		if (detailed)
		{
			OrderSalesTableModel model = new OrderSalesTableModel();
			model.setRows(sales);
			table.setModel(model);
			table.setRowHeight(36);
		}
		else
		{
			ObjectTableModel model = new ObjectTableModel(new String[] { Labels.produs, Labels.cantitate }, new Class[] { String.class, Double.class },
					new SalesRowTableModel());
			model.setRows(sales);
			table.setModel(model);
			table.setRowHeight(18);
		}
	}
}
