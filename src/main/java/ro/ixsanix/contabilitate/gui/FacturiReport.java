/*
 * Report of the supplier invoices received with a NIR (NIR date in the period): supplier, invoice,
 * NIR number, invoice date and the NIR's total; filters: warehouse and supplier group; print and
 * Excel.
 */
package ro.ixsanix.contabilitate.gui;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import unnamed.AccountingReports;
import unnamed.FacturiReportModel;
import unnamed.FacturiReportRefresher;
import unnamed.InvoiceRecord;
import unnamed.Labels;
import unnamed.ColumnWidths;
import unnamed.PeriodReport;
import unnamed.ReportInterface;
import unnamed.StockComboModel;

public final class FacturiReport extends PeriodReport
{
	public static final String[] columnNames = { "Furnizor", "Factura", "NIR", Labels.data, Labels.total };

	private final StockComboModel comboModel = new StockComboModel(new Vector());
	private final JComboBox storeCombo = new JComboBox(comboModel);
	private final JComboBox supplierCombo = new JComboBox();
	private JTextField totalField;

	@Override
	public void doStuff()
	{
		addFilter("Magazie" , storeCombo);
		addFilter("Grup furnizori" , supplierCombo);
		build("Facturi cu NIR" , "facturi_nir" , columnNames , cellsOf(new FacturiReportModel(this)));
		totalField = addTotal(Labels.total);
		new FacturiReportRefresher(this).refresh();
	}

	@Override
	protected Vector load(Date from , Date to)
	{
		return AccountingReports.supplierInvoicesWithNir(from , to , idOf(storeCombo.getSelectedItem()) , groupOf(supplierCombo.getSelectedItem()));
	}

	@Override
	protected void updateTotals()
	{
		double total = 0;
		for (Object row : model.data)
		{
			total += ((InvoiceRecord) row).totalGeneral;
		}
		totalField.setText(ColumnWidths.format(total));
	}

	@Override
	protected ReportInterface printable()
	{
		return new FacturiReportModel(this);
	}

	public static StockComboModel getComboModel(FacturiReport report)
	{
		return report.comboModel;
	}

	/** The warehouse filter goes back to "Toate". */
	public static void resetSelection(FacturiReport report)
	{
		report.comboModel.setSelectedItem(Labels.toate);
	}

	public static JComboBox getSupplierCombo(FacturiReport report)
	{
		return report.supplierCombo;
	}

	public static JTextField getTotalField(FacturiReport report)
	{
		return report.totalField;
	}

	public static Hashtable getColumnFilters(FacturiReport report)
	{
		return report.criteria;
	}
}
