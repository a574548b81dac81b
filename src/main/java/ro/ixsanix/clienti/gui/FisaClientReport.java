/*
 * The client's sheet: for the client chosen (or the one forced by the client report) the opening
 * balance, then its invoices (debit) and collections (credit) of the period by date, each with what
 * the client owes after it, and the totals.
 */
package ro.ixsanix.clienti.gui;

import java.util.Date;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import ro.ixsanix.utils.Client;
import unnamed.AccountingReports;
import unnamed.ColumnWidths;
import unnamed.GroupManager;
import unnamed.Labels;
import unnamed.PinnedPeriodReport;
import unnamed.RegCasaRow;

public final class FisaClientReport extends PinnedPeriodReport
{
	static final String[] COLUMNS = { "Data", "Document", "Explicatii", "Debit", "Credit", "Sold" };

	public final JComboBox clienti = new JComboBox();
	/** The client the sheet keeps to whatever the combo shows (null: the combo's). */
	public Client forcedClient;
	private JTextField debitTotal;
	private JTextField creditTotal;
	private JTextField balanceField;

	@Override
	public void doStuff()
	{
		for (Client client : GroupManager.getInstance().getClients())
		{
			clienti.addItem(client);
		}
		addFilter(Labels.client , clienti);
		build("Fisa client" , "fisa_client");
		debitTotal = addTotal("Debit");
		creditTotal = addTotal("Credit");
		balanceField = addTotal("Sold final");
	}

	@Override
	public void runReport()
	{
		if (forcedClient != null)
		{
			clienti.setEnabled(false);
		}
		super.runReport();
	}

	@Override
	protected Vector load(Date from , Date to)
	{
		Object client = forcedClient != null ? forcedClient : clienti.getSelectedItem();
		return client instanceof Client ? AccountingReports.clientSheet(((Client) client).getId() , start(from) , stop(to)) : new Vector();
	}

	@Override
	protected void updateTotals()
	{
		double debit = 0;
		double credit = 0;
		double balance = 0;
		for (Object item : model.data)
		{
			RegCasaRow row = (RegCasaRow) item;
			debit += row.receipt;
			credit += row.payment;
			balance = row.balance;
		}
		debitTotal.setText(ColumnWidths.format(debit));
		creditTotal.setText(ColumnWidths.format(credit));
		balanceField.setText(ColumnWidths.format(balance));
	}

	@Override
	protected String[] columns()
	{
		return COLUMNS;
	}

	@Override
	protected String footer(int column)
	{
		return column == 3 ? debitTotal.getText() : column == 4 ? creditTotal.getText() : column == 5 ? balanceField.getText() : "";
	}

	@Override
	protected String cell(Object item , int column)
	{
		RegCasaRow row = (RegCasaRow) item;
		boolean opening = row.id == 0;
		switch (column)
		{
			case 0:
				return AccountingReports.day(row.date);
			case 1:
				return row.document;
			case 2:
				return row.explanation;
			case 3:
				return opening ? "" : ColumnWidths.format(row.receipt);
			case 4:
				return opening ? "" : ColumnWidths.format(row.payment);
			default:
				return ColumnWidths.format(row.balance);
		}
	}
}
