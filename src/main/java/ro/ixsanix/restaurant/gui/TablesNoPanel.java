/*
 * The restaurant's tables: a name and the location (room) it is in are chosen and the table added
 * (Adauga), a table chosen in the list (name and location) is removed (Sterge) unless an order is
 * open at it. The location combo follows the locations' changes.
 */
package ro.ixsanix.restaurant.gui;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import unnamed.SharedHelpers;

import ro.ixsanix.restaurant.logic.RestLogic;
import unnamed.AddItemListener;
import unnamed.BasePanel;
import unnamed.CloseTableListener;
import unnamed.ComboRefreshListener2;
import unnamed.Labels;
import unnamed.MasaTableModel;
import unnamed.ProductGroup;
import unnamed.TableRowMouseListener;

public class TablesNoPanel extends BasePanel
{
	private final RestLogic logic = RestLogic.getInstance();
	private final JTextField nameField = new JTextField(15);
	private final JComboBox locationCombo = new JComboBox();
	private Vector templates = new Vector();
	private final MasaTableModel model = new MasaTableModel(templates);
	private final JTable table = new JTable(model);
	private ProductGroup selected;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		JPanel top = new JPanel();
		top.add(new JLabel("Nume masa"));
		top.add(nameField);
		top.add(new JLabel(Labels.locatie));
		top.add(locationCombo);
		JButton add = new JButton(Labels.adauga);
		add.addActionListener(new AddItemListener(this));
		top.add(add);
		JButton remove = new JButton(Labels.sterge);
		remove.addActionListener(new CloseTableListener(this , this));
		top.add(remove);
		add(top , BorderLayout.NORTH);
		table.addMouseListener(new TableRowMouseListener(this));
		add(new JScrollPane(table) , BorderLayout.CENTER);
		final ComboRefreshListener2 comboRefresh = new ComboRefreshListener2(this);
		logic.addListener(() -> SwingUtilities.invokeLater(comboRefresh::refresh) , RestLogic.LOCATIONS_CHANGED);
		refreshLocations(this);
		refreshTemplates(this);
	}

	@Override
	public void refresh()
	{
		refreshLocations(this);
		refreshTemplates(this);
	}

	public static JTextField getNameField(TablesNoPanel panel)
	{
		return panel.nameField;
	}

	public static JComboBox getLocationCombo(TablesNoPanel panel)
	{
		return panel.locationCombo;
	}

	public static RestLogic getLogic(TablesNoPanel panel)
	{
		return panel.logic;
	}

	public static JTable getTable(TablesNoPanel panel)
	{
		return panel.table;
	}

	/** The tables (ProductGroup) in the order of the list's rows. */
	public static Vector getTemplates(TablesNoPanel panel)
	{
		return panel.templates;
	}

	public static void selectTemplate(TablesNoPanel panel , ProductGroup table)
	{
		panel.selected = table;
	}

	/** The table chosen in the list, or null. */
	public static ProductGroup getSelectedLocation(TablesNoPanel panel)
	{
		return panel.selected;
	}

	/** The locations (rooms) offered for a new table. */
	public static void refreshLocations(TablesNoPanel panel)
	{
		Object chosen = panel.locationCombo.getSelectedItem();
		SharedHelpers.replaceItemsForCombo(panel.locationCombo , panel.logic.getLocations(RestLogic.PLAN_ROOM) , false);
		if (chosen != null)
		{
			panel.locationCombo.setSelectedItem(chosen);
		}
	}

	/** Reads the tables again; the chosen one is forgotten. */
	public static void refreshTemplates(TablesNoPanel panel)
	{
		panel.templates = panel.logic.getTables(-1);
		for (Object table : panel.templates)
		{
			// a row's quantity is the location it is in, as the row's choice reads it
			((ProductGroup) table).quantity = ((ProductGroup) table).locatieId;
		}
		panel.model.setData(panel.templates);
		panel.selected = null;
		panel.nameField.setText("");
	}
}
