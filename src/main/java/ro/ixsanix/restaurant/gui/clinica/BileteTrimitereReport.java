/*
 * The referral tickets list: each ticket with its package's price, its patients and payer, how
 * many analyses it holds, their value and its date, newest first; Reincarca reads them again.
 */
package ro.ixsanix.restaurant.gui.clinica;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import unnamed.BasePanel;
import unnamed.ObjectTableModel;
import unnamed.TicketReportRefresher;
import unnamed.TicketReportReloader;
import unnamed.TicketTableModel;

public class BileteTrimitereReport extends BasePanel
{
	private final ObjectTableModel table = new ObjectTableModel(new String[] { "Bilet, pachet" , "Pacienti (platitor)" , "Analize" , "Valoare" , "Data" } , null ,
			new TicketTableModel());

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JButton reload = new JButton("Reincarca");
		final TicketReportReloader reloader = new TicketReportReloader(this);
		reload.addActionListener(e -> reloader.refresh());
		buttons.add(reload);
		add(buttons , BorderLayout.NORTH);
		add(new JScrollPane(new JTable(table)) , BorderLayout.CENTER);
		refresh();
	}

	@Override
	public void refresh()
	{
		new TicketReportRefresher(this).refresh();
	}

	public static ObjectTableModel getTable(BileteTrimitereReport report)
	{
		return report.table;
	}
}
