/*
 * The summary table: per month of the period, what was invoiced and collected and what the clients
 * still owe of it, the supplier invoices, what was paid and what is owed of them, the NIRs' value
 * and the cash at the month's end; then a blank row and the totals. Print and Excel; the sales
 * sheet (Raport vanzari) and the VAT 394 sheet of the period are written to temp/ as well.
 */
package ro.ixsanix.contabilitate.gui;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import ro.prinezo.utils.noarch.FileUtils;
import ro.prinezo.utils.noarch.Logger;
import unnamed.AccountingReports;
import unnamed.ColumnWidths;
import unnamed.Dialogs;
import unnamed.ExcelExporter;
import unnamed.ExcelSheetWriter;
import unnamed.Labels;
import unnamed.PeriodReport;
import unnamed.ReportInterface;
import unnamed.ResumePanelSheetWriter;
import unnamed.ResumePanelTableInfo;
import unnamed.SalesReportWriter;
import unnamed.SheetWriter;
import unnamed.TextRow;
import unnamed.TextRowTableModel;
import unnamed.VatReportWriter;

public final class ResumePanel extends PeriodReport
{
	public static final String[] columns = { "Luna", "Facturat", "Incasat", "Rest clienti", "Facturi furnizori", "Platit furnizori", "Rest furnizori",
			"Intrari NIR", "Sold casa" };

	@Override
	public void doStuff()
	{
		build("Rezumat" , "rezumat" , columns , new TextRowTableModel());
		addButton("Raport vanzari").addActionListener(e -> exportSheet(new SalesReportWriter() , "raport_vanzari"));
		addButton("Raport 394").addActionListener(e -> exportSheet(new VatReportWriter() , "raport_394"));
	}

	@Override
	protected Vector load(Date from , Date to)
	{
		Vector rows = new Vector();
		double[] totals = new double[7];
		Calendar month = Calendar.getInstance();
		month.setTime(from);
		SimpleDateFormat name = new SimpleDateFormat("MM.yyyy");
		while (!month.getTime().after(to))
		{
			Date start = month.getTime();
			month.set(Calendar.DAY_OF_MONTH , 1);
			month.add(Calendar.MONTH , 1);
			month.set(Calendar.HOUR_OF_DAY , 0);
			month.set(Calendar.MINUTE , 0);
			month.set(Calendar.SECOND , 0);
			month.set(Calendar.MILLISECOND , 0);
			Date end = month.getTime().after(to) ? to : new Date(month.getTimeInMillis() - 1);
			double[] values = AccountingReports.monthlySummary(start , end).get(0);
			double[] shown = { values[0] , values[1] , values[0] - values[1] , values[2] , values[3] , values[2] - values[3] , values[4] };
			TextRow row = new TextRow();
			row.addCell(name.format(start));
			for (int i = 0; i < shown.length; i++)
			{
				row.addCell(ColumnWidths.format(shown[i]));
				totals[i] += shown[i];
			}
			row.addCell(ColumnWidths.format(AccountingReports.cashAt(end)));
			rows.add(row);
		}
		TextRow blank = new TextRow();
		blank.addBlankCells();
		rows.add(blank);
		TextRow total = new TextRow();
		total.addCell(Labels.total);
		for (double value : totals)
		{
			total.addCell(ColumnWidths.format(value));
		}
		total.addCell(ColumnWidths.format(AccountingReports.cashAt(to)));
		rows.add(total);
		return rows;
	}

	/** Writes the sales or the 394 sheet of the period to temp/<file>.xls and says where; the file, or null. */
	public File exportSheet(SheetWriter writer , String fileName)
	{
		Date from = fromDate.getDate();
		Date to = toDate.getDate();
		if (from == null || to == null)
		{
			Dialogs.showWarning(this , "Data incorecta" , Labels.nuPotContinua);
			return null;
		}
		to = AccountingReports.endOfDay(to);
		Vector rows = writer instanceof VatReportWriter ? AccountingReports.vat394(from , to) : AccountingReports.sales(from , to);
		File target = new File(FileUtils.getTempDir() , fileName + ".xls");
		try
		{
			FileUtils.buildTempDir();
			ExcelExporter.export(target , rows , writer);
			Dialogs.showInfo(this , Labels.fisierulAFostSalvatLaLocatia + target.getPath() , Labels.succes);
			return target;
		}
		catch (IOException | jxl.write.WriteException e)
		{
			Logger.logException(this , e);
			Dialogs.showError(this , Labels.operatieEsuata + ": " + e.getMessage() , Labels.eroare);
			return null;
		}
	}

	@Override
	protected ReportInterface printable()
	{
		return new ResumePanelTableInfo(this);
	}

	@Override
	protected ExcelSheetWriter sheet()
	{
		return new ResumePanelSheetWriter(this);
	}

	public static Hashtable getColumnWidths(ResumePanel panel)
	{
		return panel.criteria;
	}
}
