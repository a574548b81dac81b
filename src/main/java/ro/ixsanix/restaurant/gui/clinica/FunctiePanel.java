/*
 * The doctors' functions screen: the name (required); Salveaza adds a function or, after a double
 * click on one in the list, renames it; Sterge removes the chosen one; "Valori initiale" clears
 * the form for a new one.
 */
package ro.ixsanix.restaurant.gui.clinica;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import unnamed.BasePanel;
import unnamed.DataService;
import unnamed.Functie;
import unnamed.FunctieCode;
import unnamed.FunctieDeleteListener;
import unnamed.FunctieListPanel;
import unnamed.FunctieRefreshListener;
import unnamed.FunctieSaveListener;
import unnamed.FunctieSelectListener;
import unnamed.Labels;
import unnamed.ObjectTableModel;

public class FunctiePanel extends BasePanel
{
	private final JTextField name = new JTextField(30);
	private final DataService service = DataService.getInstance();
	private ObjectTableModel tableModel;
	private Functie selected;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		JPanel form = new JPanel(new FlowLayout(FlowLayout.LEFT));
		form.add(new JLabel("Functie"));
		form.add(name);
		JButton save = new JButton(Labels.salveaza);
		save.addActionListener(new FunctieSaveListener(this));
		JButton delete = new JButton(Labels.sterge);
		delete.addActionListener(new FunctieDeleteListener(this));
		JButton reset = new JButton("Valori initiale");
		reset.addActionListener(new FunctieRefreshListener(this));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(save);
		buttons.add(delete);
		buttons.add(reset);
		JPanel top = new JPanel(new BorderLayout());
		top.add(form , BorderLayout.CENTER);
		top.add(buttons , BorderLayout.SOUTH);
		add(top , BorderLayout.NORTH);
		FunctieListPanel list = new FunctieListPanel(this);
		list.doStuff();
		final FunctieSelectListener selection = new FunctieSelectListener(this);
		list.action = row -> selection.onSelect(row);
		add(list , BorderLayout.CENTER);
	}

	@Override
	public void refresh()
	{
		tableModel.setItems(service.getFunctii());
	}

	/** Shows the function in the form; Salveaza then renames it. */
	public static void select(FunctiePanel panel , FunctieCode function)
	{
		panel.selected = function;
		panel.name.setText(function.name);
	}

	public static Functie getSelected(FunctiePanel panel)
	{
		return panel.selected;
	}

	public static void clearSelection(FunctiePanel panel)
	{
		panel.selected = null;
	}

	public static void resetForm(FunctiePanel panel)
	{
		panel.name.setText("");
	}

	public static JTextField getNameField(FunctiePanel panel)
	{
		return panel.name;
	}

	public static DataService getService(FunctiePanel panel)
	{
		return panel.service;
	}

	public static DataService getData(FunctiePanel panel)
	{
		return panel.service;
	}

	public static ObjectTableModel getTable(FunctiePanel panel)
	{
		return panel.tableModel;
	}

	public static ObjectTableModel getTableModel(FunctiePanel panel)
	{
		return panel.tableModel;
	}

	public static void setTableModel(FunctiePanel panel , ObjectTableModel model)
	{
		panel.tableModel = model;
	}
}
