/*
 * Invoiced against collected per category: per client (of a client group), what was invoiced in
 * the period, what is collected of it, and a column per category of the lines invoiced with its
 * value; print and Excel.
 */
package ro.ixsanix.contabilitate.gui;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;

import unnamed.AccountingReports;
import unnamed.CategoriesRefresher;
import unnamed.CategoriesReportModel;
import unnamed.CategoriesTableModel;
import unnamed.ComboModel;
import unnamed.ExcelSheetWriter;
import unnamed.InvoicedCollectedCategoriesExporter;
import unnamed.Labels;
import unnamed.PeriodReport;
import unnamed.ReportInterface;

public final class InvoicedCollectedCategoriesReport extends PeriodReport
{
	private static final String[] FIXED = { Labels.client, "Facturat", "Incasat" };

	/** The fixed columns, then one per category of the last rows read. */
	public static String[] COLUMN_NAMES = FIXED;

	private final ComboModel comboModel = new ComboModel(new Vector());
	private final JComboBox groupCombo = new JComboBox(comboModel);

	@Override
	public void doStuff()
	{
		addFilter("Grup clienti" , groupCombo);
		build("Facturat - incasat pe categorii" , "facturat_incasat_categorii" , FIXED , new CategoriesTableModel());
		new CategoriesRefresher(this).refresh();
	}

	@Override
	protected Vector load(Date from , Date to)
	{
		String group = groupOf(groupCombo.getSelectedItem());
		Vector<String> categories = AccountingReports.invoicedCategories(from , to , group);
		String[] columns = new String[FIXED.length + categories.size()];
		System.arraycopy(FIXED , 0 , columns , 0 , FIXED.length);
		for (int i = 0; i < categories.size(); i++)
		{
			columns[FIXED.length + i] = categories.get(i).isEmpty() ? "Fara categorie" : categories.get(i);
		}
		COLUMN_NAMES = columns;
		Vector rows = AccountingReports.invoicedCollectedByCategory(from , to , group , categories);
		setColumns(columns);
		return rows;
	}

	@Override
	protected ReportInterface printable()
	{
		return new CategoriesReportModel(this);
	}

	@Override
	protected ExcelSheetWriter sheet()
	{
		return new InvoicedCollectedCategoriesExporter(this);
	}

	public static ComboModel getComboModel(InvoicedCollectedCategoriesReport report)
	{
		return report.comboModel;
	}

	public static Hashtable getSummaryTable(InvoicedCollectedCategoriesReport report)
	{
		return report.criteria;
	}
}
