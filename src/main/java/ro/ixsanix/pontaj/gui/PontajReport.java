/*
 * Time-keeping report: for the period, each presence of each user (entry paired with the next
 * exit) with the remarks against the rule chosen (lateness, leaving early, overtime); Excel export.
 */
package ro.ixsanix.pontaj.gui;

import unnamed.SharedHelpers;

import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;

import ro.ixsanix.pontaj.PontajRule;

import unnamed.ExcelReportExporter;
import unnamed.ExcelSheetWriter;
import unnamed.NotificationTableSource;
import unnamed.PontajService;
import unnamed.Refreshable;
import unnamed.ReportRefresher;
import unnamed.VectorTableSource;

public final class PontajReport extends PontajReportPanel
{
	private static final String[] COLUMNS = { "Nume", "Data", "Intrare", "Iesire", "Observatii" };

	public final JComboBox ruleCombo = new JComboBox();

	public static String[] getColumnNames()
	{
		return COLUMNS;
	}

	public static Hashtable getSummaries(PontajReport report)
	{
		return report.criteria;
	}

	public static void refreshReport(PontajReport report)
	{
		report.reload();
	}

	@Override
	public void doStuff()
	{
		super.doStuff();
		filters.add(new JLabel("Regula"));
		filters.add(ruleCombo);
		loadRules();
		refreshReport(this);
	}

	@Override
	public void refresh()
	{
		loadRules();
		refreshReport(this);
	}

	private void loadRules()
	{
		SharedHelpers.replaceItemsForCombo(ruleCombo, PontajService.getInstance().getRules(), true);
	}

	@Override
	String[] columns()
	{
		return COLUMNS;
	}

	@Override
	VectorTableSource source()
	{
		return new NotificationTableSource();
	}

	@Override
	ExcelSheetWriter sheetWriter()
	{
		return new ExcelReportExporter(this);
	}

	@Override
	Refreshable refresher()
	{
		return new ReportRefresher(this);
	}

	@Override
	Vector load(Date from, Date to)
	{
		PontajRule rule = SharedHelpers.anythingButAllSelected(ruleCombo) ? (PontajRule) ruleCombo.getSelectedItem() : null;
		if (rule != null)
		{
			criteria.put("Regula", rule.name);
		}
		else
		{
			criteria.remove("Regula");
		}
		return PontajService.getInstance().getPontajReport(from, to, rule);
	}

	@Override
	public String getName()
	{
		return "Raport pontaj";
	}
}
