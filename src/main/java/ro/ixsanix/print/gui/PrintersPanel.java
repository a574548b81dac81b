/*
 * The printers screen (administration tab "imprimante"): for each printer the device it prints on
 * (an installed printer chosen by name, or a name typed; a name no installed printer has prints
 * through the file stand-in), and a table of what it prints: the locations (single keys) and the
 * products (ids), one check column per printer. Salveaza stores it all (SaveSelectionAction),
 * Reincarca reads it again.
 */
package ro.ixsanix.print.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;
import unnamed.BasePanel;
import unnamed.ComboBoxSelectionListener;
import unnamed.ComparatorUtil;
import unnamed.Labels;
import unnamed.LocationItem;
import unnamed.ObjectTableModel;
import unnamed.RefreshPanelAction;
import unnamed.ReportManager;
import unnamed.SaveSelectionAction;
import unnamed.SelectionItem;
import unnamed.SelectionRow;
import unnamed.SelectionTableModel;

public class PrintersPanel extends BasePanel
{
	private Vector<SelectionItem> printers = new Vector<SelectionItem>();
	private final JPanel devicesPanel = new JPanel();
	private final JTable table = new JTable();
	ObjectTableModel model;

	public PrintersPanel()
	{
		doStuff();
	}

	@Override
	public void doStuff()
	{
		removeAll();
		setLayout(new BorderLayout());
		add(devicesPanel , BorderLayout.NORTH);
		add(new JScrollPane(table) , BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton save = new JButton(Labels.salveaza);
		save.addActionListener(new SaveSelectionAction(this));
		JButton reload = new JButton("Reincarca");
		reload.addActionListener(new RefreshPanelAction(this));
		buttons.add(save);
		buttons.add(reload);
		add(buttons , BorderLayout.SOUTH);
		reload(this);
	}

	@Override
	public void refresh()
	{
		reload(this);
	}

	public static ReportManager getReportManager(PrintersPanel panel)
	{
		return ReportManager.getInstance();
	}

	/** The printers as shown, with the device names and selections as the user left them. */
	public static Vector getSelectionItems(PrintersPanel panel)
	{
		return panel.printers;
	}

	/** Reads the printers, the locations and the products again and shows them. */
	public static void reload(PrintersPanel panel)
	{
		try
		{
			panel.printers = ReportManager.getInstance().getImpl().loadPrinters();
		}
		catch (SQLException e)
		{
			Logger.logException(panel , e);
			panel.printers = new Vector<SelectionItem>();
		}
		Vector<String> installed = ReportManager.getInstalledPrinters();
		panel.devicesPanel.removeAll();
		panel.devicesPanel.setLayout(new GridLayout(0 , 2 , 4 , 4));
		String[] columns = new String[panel.printers.size() + 1];
		Class[] classes = new Class[columns.length];
		columns[0] = "";
		classes[0] = String.class;
		for (int i = 0; i < panel.printers.size(); i++)
		{
			SelectionItem printer = panel.printers.get(i);
			columns[i + 1] = "Imprimanta " + printer.id;
			classes[i + 1] = Boolean.class;
			Vector<String> names = new Vector<String>(installed);
			names.add(0 , "");
			if (!names.contains(printer.value))
			{
				names.add(printer.value);
			}
			JComboBox combo = new JComboBox(names);
			combo.setEditable(true);
			combo.setSelectedItem(printer.value);
			combo.addActionListener(new ComboBoxSelectionListener(combo , printer));
			panel.devicesPanel.add(new JLabel(columns[i + 1]));
			panel.devicesPanel.add(combo);
		}
		Vector<SelectionRow> rows = new Vector<SelectionRow>();
		for (Object o : RestLogic.getInstance().getLocations(RestLogic.ALL_LOCATIONS))
		{
			LocationItem location = (LocationItem) o;
			SelectionRow row = newRow(panel.printers , Labels.locatie + ": " + location.name);
			row.subId = location.key;
			for (int i = 0; i < panel.printers.size(); i++)
			{
				row.checked[i] = panel.printers.get(i).hasSingle(location.key);
			}
			rows.add(row);
		}
		ComparatorUtil.getInstance().reload();
		for (Object o : ComparatorUtil.getInstance().getProducts())
		{
			Product product = (Product) o;
			SelectionRow row = newRow(panel.printers , "Produs: " + product.getName());
			row.itemId = product.getId();
			for (int i = 0; i < panel.printers.size(); i++)
			{
				row.checked[i] = panel.printers.get(i).hasId(product.getId());
			}
			rows.add(row);
		}
		panel.model = new ObjectTableModel(columns , classes , new SelectionTableModel());
		panel.model.setRows(rows);
		panel.table.setModel(panel.model);
		panel.revalidate();
		panel.repaint();
	}

	private static SelectionRow newRow(Vector<SelectionItem> printers , String title)
	{
		SelectionRow row = new SelectionRow(printers.size());
		row.title = title;
		for (int i = 0; i < printers.size(); i++)
		{
			row.items[i] = printers.get(i);
		}
		return row;
	}
}
