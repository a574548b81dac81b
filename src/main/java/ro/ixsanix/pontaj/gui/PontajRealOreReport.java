/*
 * Real-hours report: for the period, per user, the hours worked (entry to exit) and the hours paid
 * by the work-time plans; Golire empties the table; Excel export.
 */
package ro.ixsanix.pontaj.gui;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;

import unnamed.ExcelSheetWriter;
import unnamed.PontajService;
import unnamed.RealOreReportClearAction;
import unnamed.RealOreReportRefreshAction;
import unnamed.RealOreReportSheetExporter;
import unnamed.RealOreReportVectorModel;
import unnamed.Refreshable;
import unnamed.VectorTableSource;

public final class PontajRealOreReport extends PontajReportPanel
{
	private static final String[] COLUMNS = { "Nume", "Ore lucrate", "Ore platite" };

	public static String[] getColumnNames()
	{
		return COLUMNS;
	}

	public static Hashtable getSummaries(PontajRealOreReport report)
	{
		return report.criteria;
	}

	public static void refreshData(PontajRealOreReport report)
	{
		report.reload();
	}

	public static void clearData(PontajRealOreReport report)
	{
		report.model.setRows(new Vector());
	}

	@Override
	public void doStuff()
	{
		super.doStuff();
		JButton clear = new JButton("Golire");
		RealOreReportClearAction clearAction = new RealOreReportClearAction(this);
		clear.addActionListener(e -> clearAction.refresh());
		buttons.add(clear);
		refreshData(this);
	}

	@Override
	public void refresh()
	{
		refreshData(this);
	}

	@Override
	String[] columns()
	{
		return COLUMNS;
	}

	@Override
	VectorTableSource source()
	{
		return new RealOreReportVectorModel();
	}

	@Override
	ExcelSheetWriter sheetWriter()
	{
		return new RealOreReportSheetExporter(this);
	}

	@Override
	Refreshable refresher()
	{
		return new RealOreReportRefreshAction(this);
	}

	@Override
	Vector load(Date from, Date to)
	{
		return PontajService.getInstance().getRealHours(from, to);
	}

	@Override
	public String getName()
	{
		return "Ore reale";
	}
}
