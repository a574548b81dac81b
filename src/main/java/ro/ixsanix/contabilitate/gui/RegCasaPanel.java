/*
 * The cash register of the period: the opening balance, then by date the client collections (in)
 * and the supplier payments (out), each with the balance after it, and the totals. A double click
 * on a supplier payment deletes it (RowDeleteListener) with what it paid of the invoices.
 */
package ro.ixsanix.contabilitate.gui;

import java.awt.Component;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.JTextField;

import unnamed.AccountingReports;
import unnamed.ColorUtils;
import unnamed.ColumnWidths;
import unnamed.Database;
import unnamed.ObjectTableModel;
import unnamed.PeriodReport;
import unnamed.RegCasaRow;
import unnamed.ReportInterface;
import unnamed.RowDeleteListener;

public final class RegCasaPanel extends PeriodReport
{
	public static final String[] COLUMNS = { "Data", "Document", "Explicatii", "Incasari", "Plati", "Sold" };

	private JTextField receiptsTotal;
	private JTextField paymentsTotal;
	private JTextField balanceField;

	@Override
	public void doStuff()
	{
		build("Registru de casa" , "registru_casa" , COLUMNS , cellsOf(printable()));
		receiptsTotal = addTotal("Incasari");
		paymentsTotal = addTotal("Plati");
		balanceField = addTotal("Sold final");
		table.addMouseListener(new RowDeleteListener(this));
		refresh();
	}

	@Override
	protected Vector load(Date from , Date to)
	{
		return AccountingReports.cashRegister(from , to);
	}

	@Override
	protected void updateTotals()
	{
		double receipts = 0;
		double payments = 0;
		double balance = 0;
		for (Object item : model.data)
		{
			RegCasaRow row = (RegCasaRow) item;
			receipts += row.receipt;
			payments += row.payment;
			balance = row.balance;
		}
		receiptsTotal.setText(ColumnWidths.format(receipts));
		paymentsTotal.setText(ColumnWidths.format(payments));
		balanceField.setText(ColumnWidths.format(balance));
	}

	@Override
	protected ReportInterface printable()
	{
		return new ReportInterface()
		{
			@Override
			public int getColumnCount()
			{
				return COLUMNS.length;
			}

			@Override
			public int getColumnSpan(int column)
			{
				return column == 2 ? 2 : 1;
			}

			@Override
			public String getColumnName(int column)
			{
				return COLUMNS[column];
			}

			@Override
			public String getFooter(int column)
			{
				switch (column)
				{
					case 3:
						return receiptsTotal.getText();
					case 4:
						return paymentsTotal.getText();
					case 5:
						return balanceField.getText();
				}
				return "";
			}

			@Override
			public String getTitle()
			{
				return getName();
			}

			@Override
			public java.util.Hashtable getSummaries()
			{
				return criteria;
			}

			@Override
			public boolean isEditable()
			{
				return false;
			}

			@Override
			public String getCellValue(Object item , int column)
			{
				RegCasaRow row = (RegCasaRow) item;
				switch (column)
				{
					case 0:
						return AccountingReports.day(row.date);
					case 1:
						return row.document;
					case 2:
						return row.explanation;
					case 3:
						return row.id == 0 ? "" : ColumnWidths.format(row.receipt);
					case 4:
						return row.id == 0 ? "" : ColumnWidths.format(row.payment);
					case 5:
						return ColumnWidths.format(row.balance);
				}
				return null;
			}
		};
	}

	public static JTable getTable(RegCasaPanel panel)
	{
		return panel.table;
	}

	public static ObjectTableModel getModel(RegCasaPanel panel)
	{
		return panel.model;
	}

	public static Component getFrame(RegCasaPanel panel)
	{
		return ColorUtils.mainFrame != null ? ColorUtils.mainFrame : panel;
	}

	public static Database getDatabase(RegCasaPanel panel)
	{
		return Database.getInstance();
	}
}
