/*
 * The custom reports screen: a report of conf/reports (ReportService) run for a date range (whole
 * days); its rows (maps by column title) are shown in a table, previewed and printed as a
 * report, or written to an Excel file.
 */
package ro.ixsanix.restaurant.base.reports;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import jxl.write.WriteException;
import mseries.ui.MDateEntryField;
import ro.ixsanix.restaurant.base.reports.customreports.ColumnDef;
import ro.ixsanix.restaurant.base.reports.customreports.ReportDef;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import unnamed.BasePanel;
import unnamed.CriteriaKeys;
import unnamed.CustomReportTableModel;
import unnamed.CustomReportsTableModel;
import unnamed.DateUtils;
import unnamed.Dialogs;
import unnamed.ExcelExporter;
import unnamed.FileChooser;
import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.ReportExcelWriter2;
import unnamed.ReportManager;
import unnamed.ReportService;

public class CustomReportsPanel extends BasePanel
{
	private static String[] columnNames = new String[0];

	private final JComboBox reports = new JComboBox();
	private final MDateEntryField fromDate = new MDateEntryField();
	private final MDateEntryField toDate = new MDateEntryField();
	private final JTable table = new JTable();
	Vector rows = new Vector();
	private Hashtable reportData = new Hashtable();

	@Override
	public void doStuff()
	{
		removeAll();
		setLayout(new BorderLayout());
		for (ReportDef def : ReportService.getInstance().loadReportDefinitions())
		{
			reports.addItem(def);
		}
		fromDate.setValue(new Date());
		toDate.setValue(new Date());
		JPanel north = new JPanel(new FlowLayout(FlowLayout.LEFT));
		north.add(new JLabel("Raport"));
		north.add(reports);
		north.add(new JLabel("De la"));
		north.add(fromDate);
		north.add(new JLabel("Pana la"));
		north.add(toDate);
		JButton show = new JButton("Afiseaza");
		show.addActionListener(e -> {
			String error;
			try
			{
				error = runReport(fromDate.getValue() , toDate.getValue());
			}
			catch (ParseException ex)
			{
				error = "Format data incorect";
			}
			if (error != null)
			{
				Dialogs.showWarning(this , error , Labels.nuPotContinua);
			}
		});
		north.add(show);
		add(north , BorderLayout.NORTH);
		add(new JScrollPane(table) , BorderLayout.CENTER);
		JPanel south = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton excel = new JButton("Excel");
		excel.addActionListener(e -> {
			String file = FileChooser.chooseFile(this , getName() , "xls");
			if (file != null && reports.getSelectedItem() != null)
			{
				exportToFile(new File(file.toLowerCase().endsWith(".xls") ? file : file + ".xls"));
			}
		});
		JButton preview = new JButton("Previzualizare");
		preview.addActionListener(e -> ReportManager.getInstance().generate(this , new CustomReportsTableModel(this) , rows));
		JButton print = new JButton("Tipareste");
		print.addActionListener(e -> ReportManager.getInstance().print(ReportManager.getInstance().buildReportText(rows , new CustomReportsTableModel(this))));
		south.add(excel);
		south.add(preview);
		south.add(print);
		add(south , BorderLayout.SOUTH);
	}

	/** Runs the chosen report for these days and shows its rows; the reason it could not, or null. */
	String runReport(Date from , Date to)
	{
		ReportDef def = (ReportDef) reports.getSelectedItem();
		if (def == null)
		{
			return "Nu exista rapoarte in conf/reports";
		}
		if (from == null || to == null)
		{
			return "Format data incorect";
		}
		Date start = DateUtils.startOfDay(from);
		Date end = DateUtils.endOfDay(to);
		if (end.before(start))
		{
			return "Data de inceput este dupa data de sfarsit";
		}
		Hashtable criteria = new Hashtable();
		criteria.put(CriteriaKeys.START_DATE , start);
		criteria.put(CriteriaKeys.END_DATE , end);
		List result = ReportService.getInstance().runReport(def , criteria , new HashMap<String, Object>());
		String[] names = new String[def.getColumns().size()];
		for (int i = 0; i < names.length; i++)
		{
			ColumnDef column = def.getColumns().get(i);
			names[i] = column.getUi() != null ? column.getUi() : column.getDb();
		}
		columnNames = names;
		reportData = new Hashtable();
		reportData.put(CriteriaKeys.START_DATE , Formatters.DATE_AND_TIME_FORMAT.format(start));
		reportData.put(CriteriaKeys.END_DATE , Formatters.DATE_AND_TIME_FORMAT.format(end));
		rows = new Vector(result);
		ObjectTableModel model = new ObjectTableModel(names , null , new CustomReportTableModel());
		model.setRows(rows);
		table.setModel(model);
		return null;
	}

	void exportToFile(File file)
	{
		try
		{
			ExcelExporter.export(file , rows , new ReportExcelWriter2(this) , reportData);
		}
		catch (IOException | WriteException e)
		{
			Logger.logException(this , e);
			Dialogs.showError(this , Labels.eroare + ": " + e.getMessage() , Labels.nuPotContinua);
		}
	}

	@Override
	public String getName()
	{
		return reports == null || reports.getSelectedItem() == null ? "Rapoarte personalizate" : reports.getSelectedItem().toString();
	}

	/** The column titles of the report shown. */
	public static String[] getColumnNames()
	{
		return columnNames;
	}

	/** The values shown with the report: its date range. */
	public static Hashtable getReportData(CustomReportsPanel panel)
	{
		return panel.reportData;
	}

	public static JComboBox getReportCombo(CustomReportsPanel panel)
	{
		return panel.reports;
	}
}
