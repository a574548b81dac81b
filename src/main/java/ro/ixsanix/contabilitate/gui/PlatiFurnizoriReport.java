/*
 * Report of the supplier payments of the period: supplier, fiscal code, the invoice paid, the
 * payment's date and the amount, with their total; filter: supplier; print and Excel.
 */
package ro.ixsanix.contabilitate.gui;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import unnamed.AccountingReports;
import unnamed.ColumnWidths;
import unnamed.ComboItemsModel;
import unnamed.Database;
import unnamed.ExcelSheetWriter;
import unnamed.Labels;
import unnamed.PeriodReport;
import unnamed.PlatiFurnizoriExcelWriter;
import unnamed.PlatiFurnizoriReportModel;
import unnamed.PlatiFurnizoriTableModel;
import unnamed.ReportEntry;
import unnamed.ReportInterface;

public final class PlatiFurnizoriReport extends PeriodReport
{
	public static final String[] columnNames = { "Furnizor", "Cod fiscal", "Factura", Labels.data, "Suma" };

	private final ComboItemsModel supplierModel = new ComboItemsModel();
	private final JComboBox supplierCombo = new JComboBox(supplierModel);
	private JTextField totalField;

	@Override
	public void doStuff()
	{
		addFilter("Furnizor" , supplierCombo);
		build("Plati furnizori" , "plati_furnizori" , columnNames , new PlatiFurnizoriTableModel());
		totalField = addTotal(Labels.total);
		supplierModel.setItems(Database.getInstance().getSuppliers(-1));
	}

	@Override
	protected Vector load(Date from , Date to)
	{
		return AccountingReports.supplierPayments(from , to , idOf(supplierCombo.getSelectedItem()));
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
		return new PlatiFurnizoriReportModel(this);
	}

	@Override
	protected ExcelSheetWriter sheet()
	{
		return new PlatiFurnizoriExcelWriter(this);
	}

	public static JTextField getTotalField(PlatiFurnizoriReport report)
	{
		return report.totalField;
	}

	public static Hashtable getColumnFilters(PlatiFurnizoriReport report)
	{
		return report.criteria;
	}
}
