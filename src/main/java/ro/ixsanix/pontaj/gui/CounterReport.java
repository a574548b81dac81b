/*
 * Counter report: the counters kept for the companies (label, category, detail, count) with their
 * total; the company combo shows one company's counters (Toate: every company's); Actualizeaza
 * reads the companies and the counters again.
 */
package ro.ixsanix.pontaj.gui;

import unnamed.SharedHelpers;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import unnamed.BasePanel;
import unnamed.CounterReportClientListener;
import unnamed.CounterReportTableModel;
import unnamed.CounterRow;
import unnamed.GroupManager;
import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.ReportRunnable;
import unnamed.VectorTableSource;

public final class CounterReport extends BasePanel
{
	public static final String[] columnNames = { "Denumire", "Categorie", "Detalii", "Numar" };

	private final JComboBox clientCombo = new JComboBox();
	private final JTextField totalField = new JTextField(8);
	private final Hashtable criteria = new Hashtable();
	private ObjectTableModel model;

	public static JComboBox getClientComboBox(CounterReport report)
	{
		return report.clientCombo;
	}

	public static ObjectTableModel getCounterTable(CounterReport report)
	{
		return report.model;
	}

	public static JTextField getTotalField(CounterReport report)
	{
		return report.totalField;
	}

	public static Hashtable getColumnProperties(CounterReport report)
	{
		return report.criteria;
	}

	/** Every company's counters. */
	public static Vector getAllCounters()
	{
		return GroupManager.getInstance().getCountersForClient(0);
	}

	public static Vector getData()
	{
		return getAllCounters();
	}

	public static CounterReport getView(CounterReport report)
	{
		return report;
	}

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		final CounterReportTableModel cells = new CounterReportTableModel(this);
		model = new ObjectTableModel(columnNames, null, new VectorTableSource()
		{
			@Override
			public Object getValueAt(int row, int column, Vector data)
			{
				return cells.getCellValue(data.elementAt(row), column);
			}

			@Override
			public boolean isCellEditable(int row, int column)
			{
				return cells.isEditable();
			}

			@Override
			public void setValueAt(Object value, int row, int column, Vector data)
			{
			}
		});
		model.addTableModelListener(e -> showTotal());
		totalField.setEditable(false);
		clientCombo.addActionListener(new CounterReportClientListener(this));
		JButton refresh = new JButton("Actualizeaza");
		refresh.addActionListener(e -> new ReportRunnable(this).refresh());
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(new JLabel("Client"));
		top.add(clientCombo);
		top.add(refresh);
		JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		bottom.add(new JLabel(Labels.total));
		bottom.add(totalField);
		add(top, BorderLayout.NORTH);
		add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
		add(bottom, BorderLayout.SOUTH);
		new ReportRunnable(this).refresh();
	}

	/** The tab chosen again: companies and counters are read anew. */
	@Override
	public void refresh()
	{
		new ReportRunnable(this).refresh();
	}

	/** Shows the rows given (every company's): the company list is read again, Toate chosen. */
	public void update(Vector rows)
	{
		SharedHelpers.replaceItemsForCombo(clientCombo, GroupManager.getAgents(), true);
		model.setRows(rows);
	}

	/** The total of the counts shown, and the company they belong to. */
	private void showTotal()
	{
		int total = 0;
		for (Object row : model.data)
		{
			total += ((CounterRow) row).count;
		}
		totalField.setText(String.valueOf(total));
		criteria.put("Client", SharedHelpers.anythingButAllSelected(clientCombo) ? clientCombo.getSelectedItem().toString() : Labels.toate);
	}

	@Override
	public String getName()
	{
		return "Raport contoare";
	}
}
