/*
 * The notes (orders) of a client in the period: number, table, opened, closed (empty while open),
 * waiter and value, with their count and total; Actiuni prints the chosen note again (duplicate).
 */
package ro.ixsanix.restaurant.gui.reports;

import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.Order;
import ro.prinezo.utils.noarch.Formatters;
import unnamed.Agent;
import unnamed.AgentManager;
import unnamed.ColumnWidths;
import unnamed.Dialogs;
import unnamed.Labels;
import unnamed.LocationItem;
import unnamed.PinnedPeriodReport;

public final class NoteReportPanel extends PinnedPeriodReport
{
	static final String[] COLUMNS = { "Nota", "Masa", "Deschisa", "Inchisa", "Ospatar", "Valoare" };

	public final JButton actiuni = new JButton("Actiuni");
	private Client client;
	private JTextField countField;
	private JTextField totalField;

	@Override
	public void doStuff()
	{
		build("Note" , "note_client");
		buttons.add(actiuni);
		JPopupMenu menu = new JPopupMenu();
		menu.add("Retipareste nota").addActionListener(e -> reprint());
		actiuni.addActionListener(e -> menu.show(actiuni , 0 , actiuni.getHeight()));
		countField = addTotal("Note");
		totalField = addTotal(Labels.total);
	}

	/** The client whose notes are shown. */
	public void setClient(Client client)
	{
		this.client = client;
	}

	@Override
	protected Vector load(Date from , Date to)
	{
		return client == null ? new Vector() : RestLogic.getInstance().getClientOrders(client.getId() , start(from) , stop(to));
	}

	@Override
	protected void updateTotals()
	{
		double total = 0;
		for (Object row : model.data)
		{
			total += ((Order) row).getTotal();
		}
		countField.setText(String.valueOf(model.data.size()));
		totalField.setText(ColumnWidths.format(total));
	}

	@Override
	protected String[] columns()
	{
		return COLUMNS;
	}

	@Override
	protected String footer(int column)
	{
		return column == 5 ? totalField.getText() : "";
	}

	@Override
	protected String cell(Object row , int column)
	{
		Order order = (Order) row;
		switch (column)
		{
			case 0:
				return String.valueOf(order.getId());
			case 1:
				LocationItem table = RestLogic.getInstance().findLocation(order.getTable());
				return table == null ? "" : table.name;
			case 2:
				return Formatters.DATE_AND_TIME_FORMAT.format(new Date(order.getStartTime()));
			case 3:
				return order.getStopTime() == null ? "" : Formatters.DATE_AND_TIME_FORMAT.format(order.getStopTime());
			case 4:
				Agent agent = AgentManager.getInstance().getAgent(order.getUser());
				return agent == null ? "" : agent.name;
			default:
				return ColumnWidths.format(order.getTotal());
		}
	}

	/** Prints the chosen note again as a duplicate. */
	void reprint()
	{
		int row = table.getSelectedRow();
		if (row < 0)
		{
			Dialogs.showWarning(this , "Alegeti o nota" , Labels.nuPotContinua);
			return;
		}
		Order order = (Order) model.getRow(table.convertRowIndexToModel(row));
		RestLogic.getInstance().reprintOrder(order , RestLogic.getInstance().getProductGroup(order.getTable()));
	}
}
