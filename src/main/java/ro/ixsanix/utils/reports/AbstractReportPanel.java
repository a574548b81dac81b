/*
 * Base of the report screens: a date range (De la / Pana la, whole days) with the report's own
 * filters, Afiseaza loading the rows (loadRows on the criteria built from them) into the report's
 * table, and the report's outputs: Excel file, print preview and print, plus its own buttons. The
 * screen is laid out when created; a click on a column header sorts by that column when the
 * report has a comparator for it.
 */
package ro.ixsanix.utils.reports;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.text.ParseException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import mseries.ui.MDateEntryField;
import unnamed.BasePanel;
import unnamed.DateUtils;
import unnamed.Dialogs;
import unnamed.FileChooser;
import unnamed.Labels;
import unnamed.ObjectTableModel;

public abstract class AbstractReportPanel extends BasePanel
{
	protected ObjectTableModel tm;
	protected Vector data = new Vector();
	/** The criteria of the rows shown. */
	public Hashtable criteria = new Hashtable();

	protected final MDateEntryField fromDate = new MDateEntryField();
	protected final MDateEntryField toDate = new MDateEntryField();
	protected final JTable table;

	protected AbstractReportPanel()
	{
		setLayout(new BorderLayout());
		JPanel north = new JPanel(new FlowLayout(FlowLayout.LEFT));
		fromDate.setValue(new Date());
		toDate.setValue(new Date());
		north.add(new JLabel("De la"));
		north.add(fromDate);
		north.add(new JLabel("Pana la"));
		north.add(toDate);
		north.add(createFilterPanel());
		JButton show = new JButton("Afiseaza");
		show.addActionListener(e -> {
			String error = loadReport();
			if (error != null)
			{
				Dialogs.showWarning(this , error , Labels.nuPotContinua);
			}
		});
		north.add(show);
		add(north , BorderLayout.NORTH);

		table = new JTable(createTableModel());
		table.getTableHeader().addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				Comparator comparator = getColumnComparator(table.columnAtPoint(e.getPoint()));
				if (comparator != null)
				{
					Collections.sort(data , comparator);
					tm.setRows(data);
				}
			}
		});
		add(new JScrollPane(table) , BorderLayout.CENTER);

		JPanel south = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton excel = new JButton("Excel");
		excel.addActionListener(e -> {
			String file = FileChooser.chooseFile(this , getName() , "xls");
			if (file != null)
			{
				exportToFile(new File(file.toLowerCase().endsWith(".xls") ? file : file + ".xls"));
			}
		});
		JButton preview = new JButton("Previzualizare");
		preview.addActionListener(e -> generateReport());
		JButton print = new JButton("Tipareste");
		print.addActionListener(e -> printReport());
		south.add(excel);
		south.add(preview);
		south.add(print);
		south.add(createButtonPanel());
		add(south , BorderLayout.SOUTH);
	}

	/** Loads the rows of the dates chosen; the reason they could not be, or null. */
	public String loadReport()
	{
		Date from;
		Date to;
		try
		{
			from = fromDate.getValue();
			to = toDate.getValue();
		}
		catch (ParseException e)
		{
			from = null;
			to = null;
		}
		if (from == null || to == null)
		{
			return "Format data incorect";
		}
		return loadReport(from , to);
	}

	/** Loads the rows from the first day to the last (whole days); the reason they could not be, or null. */
	public String loadReport(Date from , Date to)
	{
		Date start = DateUtils.startOfDay(from);
		Date end = DateUtils.endOfDay(to);
		if (end.before(start))
		{
			return "Data de inceput este dupa data de sfarsit";
		}
		criteria = buildCriteria(start , end);
		data = loadRows(criteria);
		tm.setRows(data);
		onShow();
		return null;
	}

	public abstract Hashtable buildCriteria(Date fromDate , Date toDate);

	public abstract JPanel createFilterPanel();

	public abstract ObjectTableModel createTableModel();

	public abstract Comparator getColumnComparator(int index);

	public abstract JPanel createButtonPanel();

	@Override
	public abstract String getName();

	/** Called after new rows are shown. */
	public abstract void onShow();

	public abstract void exportToFile(File file);

	public abstract void generateReport();

	public abstract void printReport();

	public abstract Vector loadRows(Hashtable criteria);
}
