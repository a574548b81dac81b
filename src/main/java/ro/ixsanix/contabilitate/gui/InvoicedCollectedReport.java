/*
 * Invoiced against collected: per client (of a client group), what was invoiced in the period,
 * what is collected of those invoices and the share collected, with the totals; print and Excel.
 */
package ro.ixsanix.contabilitate.gui;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import unnamed.AccountingReports;
import unnamed.ColumnWidths;
import unnamed.ComboModel;
import unnamed.ExcelSheetWriter;
import unnamed.InvoicedCollectedExporter;
import unnamed.InvoicedCollectedRefresher;
import unnamed.InvoicedCollectedReportModel;
import unnamed.InvoicedCollectedRow;
import unnamed.InvoicedCollectedTableModel;
import unnamed.Labels;
import unnamed.PeriodReport;
import unnamed.ReportInterface;

public final class InvoicedCollectedReport extends PeriodReport
{
	public static final String[] COLUMN_NAMES = { Labels.client, "Facturat", "Incasat", "% incasat" };

	private final ComboModel comboModel = new ComboModel(new Vector());
	private final JComboBox groupCombo = new JComboBox(comboModel);
	private JTextField invoicedTotal;
	private JTextField collectedTotal;
	private JTextField percentTotal;

	@Override
	public void doStuff()
	{
		addFilter("Grup clienti" , groupCombo);
		build("Facturat - incasat" , "facturat_incasat" , COLUMN_NAMES , new InvoicedCollectedTableModel());
		invoicedTotal = addTotal("Facturat");
		collectedTotal = addTotal("Incasat");
		percentTotal = addTotal("% incasat");
		new InvoicedCollectedRefresher(this).refresh();
	}

	@Override
	protected Vector load(Date from , Date to)
	{
		return AccountingReports.invoicedCollected(from , to , groupOf(groupCombo.getSelectedItem()));
	}

	@Override
	protected void updateTotals()
	{
		double invoiced = 0;
		double collected = 0;
		for (Object row : model.data)
		{
			invoiced += ((InvoicedCollectedRow) row).invoiced;
			collected += ((InvoicedCollectedRow) row).collected;
		}
		invoicedTotal.setText(ColumnWidths.formatAmount(invoiced));
		collectedTotal.setText(ColumnWidths.formatAmount(collected));
		percentTotal.setText(invoiced == 0 ? "" : ColumnWidths.formatAmount(collected * 100 / invoiced));
	}

	@Override
	protected ReportInterface printable()
	{
		return new InvoicedCollectedReportModel(this);
	}

	@Override
	protected ExcelSheetWriter sheet()
	{
		return new InvoicedCollectedExporter(this);
	}

	public static ComboModel getComboModel(InvoicedCollectedReport report)
	{
		return report.comboModel;
	}

	public static Hashtable getSummaryTable(InvoicedCollectedReport report)
	{
		return report.criteria;
	}

	public static JTextField getInvoicedTotalLabel(InvoicedCollectedReport report)
	{
		return report.invoicedTotal;
	}

	public static JTextField getCollectedTotalLabel(InvoicedCollectedReport report)
	{
		return report.collectedTotal;
	}

	public static JTextField getPercentTotalLabel(InvoicedCollectedReport report)
	{
		return report.percentTotal;
	}
}
