/*
 * Report of the client collections of the period: client, invoice, date and amount, with their
 * total; filter: warehouse (the invoices with lines from it); print and Excel.
 */
package ro.ixsanix.contabilitate.gui;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import unnamed.AccountingReports;
import unnamed.ColumnWidths;
import unnamed.ExcelSheetWriter;
import unnamed.IncasariClientiExcelWriter;
import unnamed.IncasariClientiRefresher;
import unnamed.IncasariClientiReportModel;
import unnamed.IncasariClientiTableModel;
import unnamed.Labels;
import unnamed.PeriodReport;
import unnamed.ReportEntry;
import unnamed.ReportInterface;
import unnamed.StockComboModel;

public final class IncasariClientiReport extends PeriodReport
{
	public static final String[] columnNames = { Labels.client, "Factura", Labels.data, "Suma" };

	private final StockComboModel comboModel = new StockComboModel(new Vector());
	private final JComboBox storeCombo = new JComboBox(comboModel);
	private JTextField totalField;

	@Override
	public void doStuff()
	{
		addFilter("Magazie" , storeCombo);
		build("Incasari clienti" , "incasari_clienti" , columnNames , new IncasariClientiTableModel());
		totalField = addTotal(Labels.total);
		new IncasariClientiRefresher(this).refresh();
	}

	@Override
	protected Vector load(Date from , Date to)
	{
		return AccountingReports.clientCollections(from , to , idOf(storeCombo.getSelectedItem()));
	}

	@Override
	protected void updateTotals()
	{
		double total = 0;
		for (Object row : model.data)
		{
			total += ((ReportEntry) row).amount;
		}
		totalField.setText(ColumnWidths.format(total));
	}

	@Override
	protected ReportInterface printable()
	{
		return new IncasariClientiReportModel(this);
	}

	@Override
	protected ExcelSheetWriter sheet()
	{
		return new IncasariClientiExcelWriter(this);
	}

	public static StockComboModel getComboModel(IncasariClientiReport report)
	{
		return report.comboModel;
	}

	public static JTextField getTotalField(IncasariClientiReport report)
	{
		return report.totalField;
	}

	public static Hashtable getColumnFilters(IncasariClientiReport report)
	{
		return report.criteria;
	}
}
