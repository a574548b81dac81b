/*
 * Report of the supplier entries: the supplier invoices of the period with their value, VAT,
 * total, the sale value and markup of their NIRs, the quantity received, what is paid and what is
 * due, and the totals; filters: supplier and warehouse (the invoices with a NIR into it); sorted
 * by date, supplier, fiscal code or invoice; print and Excel.
 */
package ro.ixsanix.contabilitate.gui;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import unnamed.AccountingReports;
import unnamed.ColumnWidths;
import unnamed.ComboItemsModel;
import unnamed.EntryCodeComparator;
import unnamed.EntryDescriptionComparator;
import unnamed.EntryNameComparator;
import unnamed.EntryUnitComparator;
import unnamed.ExcelSheetWriter;
import unnamed.IntrariExcelRowWriter;
import unnamed.IntrariReportTableModel;
import unnamed.Labels;
import unnamed.PeriodReport;
import unnamed.RefreshCombosAction;
import unnamed.ReportInterface;
import unnamed.ReportRow;
import unnamed.ReportRowTableModel;
import unnamed.SupplierComboRefresher;

public final class IntrariFurnizoriReport extends PeriodReport
{
	public static final String[] columnNames = { "Cod fiscal", "Furnizor", "Factura", Labels.data, "Valoare", "Rest de plata", Labels.tva, Labels.total,
			"Valoare vanzare", "Adaos", "Achitat", "Cantitate" };
	private static final String[] SORTS = { "Data", "Furnizor", "Cod fiscal", "Factura" };
	private static final Comparator[] SORTERS = { new EntryUnitComparator() , new EntryDescriptionComparator() , new EntryNameComparator() ,
			new EntryCodeComparator() };

	private final ComboItemsModel supplierComboModel = new ComboItemsModel();
	private final JComboBox supplierCombo = new JComboBox(supplierComboModel);
	private final JComboBox storeCombo = new JComboBox();
	private final JComboBox sortCombo = new JComboBox(SORTS);
	private JTextField totalField;
	private JTextField dueField;
	private JTextField vatField;
	private JTextField grandTotalField;
	private JTextField saleField;
	private JTextField markupField;

	@Override
	public void doStuff()
	{
		addFilter("Furnizor" , supplierCombo);
		addFilter("Magazie" , storeCombo);
		addFilter("Sortare" , sortCombo);
		build("Intrari furnizori" , "intrari_furnizori" , columnNames , new ReportRowTableModel());
		addButton("Reincarca furnizorii").addActionListener(e -> new SupplierComboRefresher(this).refresh());
		totalField = addTotal("Valoare");
		dueField = addTotal("Rest de plata");
		vatField = addTotal(Labels.tva);
		grandTotalField = addTotal(Labels.total);
		saleField = addTotal("Valoare vanzare");
		markupField = addTotal("Adaos");
		new RefreshCombosAction(this).refresh();
	}

	@Override
	protected Vector load(Date from , Date to)
	{
		Vector rows = AccountingReports.supplierEntries(from , to , idOf(supplierCombo.getSelectedItem()) , idOf(storeCombo.getSelectedItem()));
		if (sortCombo.getSelectedIndex() > 0)
		{
			Collections.sort(rows , SORTERS[sortCombo.getSelectedIndex()]);
		}
		return rows;
	}

	@Override
	protected void updateTotals()
	{
		double[] sums = new double[6];
		for (Object item : model.data)
		{
			ReportRow row = (ReportRow) item;
			sums[0] += row.totalValue;
			sums[1] += row.dueAmount == null ? 0 : row.dueAmount;
			sums[2] += row.vatValue;
			sums[3] += row.vatTotal;
			sums[4] += row.totalWithVat;
			sums[5] += row.discount;
		}
		JTextField[] fields = { totalField , dueField , vatField , grandTotalField , saleField , markupField };
		for (int i = 0; i < fields.length; i++)
		{
			fields[i].setText(ColumnWidths.format(sums[i]));
		}
	}

	@Override
	protected ReportInterface printable()
	{
		return new IntrariReportTableModel(this);
	}

	@Override
	protected ExcelSheetWriter sheet()
	{
		return new IntrariExcelRowWriter(this);
	}

	public static JComboBox supplierCombo(IntrariFurnizoriReport report)
	{
		return report.supplierCombo;
	}

	public static ComboItemsModel supplierComboModel(IntrariFurnizoriReport report)
	{
		return report.supplierComboModel;
	}

	public static JComboBox storeCombo(IntrariFurnizoriReport report)
	{
		return report.storeCombo;
	}

	public static Hashtable filterTable(IntrariFurnizoriReport report)
	{
		return report.criteria;
	}

	public static JTextField totalField(IntrariFurnizoriReport report)
	{
		return report.totalField;
	}

	public static JTextField vatField(IntrariFurnizoriReport report)
	{
		return report.dueField;
	}

	public static JTextField vatTotalField(IntrariFurnizoriReport report)
	{
		return report.vatField;
	}

	public static JTextField totalWithVatField(IntrariFurnizoriReport report)
	{
		return report.grandTotalField;
	}

	public static JTextField discountField(IntrariFurnizoriReport report)
	{
		return report.saleField;
	}

	public static JTextField quantityField(IntrariFurnizoriReport report)
	{
		return report.markupField;
	}
}
