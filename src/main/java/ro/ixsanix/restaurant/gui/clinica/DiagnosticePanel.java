/*
 * The diagnosis codes screen: name and code (both required); Salveaza adds a diagnosis or, after a
 * double click on one in the list, updates it; Sterge removes the chosen one; "Valori initiale"
 * clears the form for a new one. The referral ticket's form looks the diagnoses up by code.
 */
package ro.ixsanix.restaurant.gui.clinica;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import unnamed.BasePanel;
import unnamed.ClinicaData;
import unnamed.DiagnosticCode;
import unnamed.DiagnosticDeleteListener;
import unnamed.DiagnosticListPanel;
import unnamed.DiagnosticRefreshListener;
import unnamed.DiagnosticSaveListener;
import unnamed.DiagnosticSelectListener;
import unnamed.Labels;
import unnamed.ObjectTableModel;

public class DiagnosticePanel extends BasePanel
{
	private final JTextField code = new JTextField(10);
	private final JTextField name = new JTextField(30);
	private final ClinicaData data = ClinicaData.getInstance();
	private ObjectTableModel tableModel;
	private DiagnosticCode selected;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		JPanel form = new JPanel(new FlowLayout(FlowLayout.LEFT));
		form.add(new JLabel("Cod Diagnostic"));
		form.add(code);
		form.add(new JLabel("Denumire Diagnostic"));
		form.add(name);
		JButton save = new JButton(Labels.salveaza);
		save.addActionListener(new DiagnosticSaveListener(this));
		JButton delete = new JButton(Labels.sterge);
		delete.addActionListener(new DiagnosticDeleteListener(this));
		JButton reset = new JButton("Valori initiale");
		reset.addActionListener(new DiagnosticRefreshListener(this));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(save);
		buttons.add(delete);
		buttons.add(reset);
		JPanel top = new JPanel(new BorderLayout());
		top.add(form , BorderLayout.CENTER);
		top.add(buttons , BorderLayout.SOUTH);
		add(top , BorderLayout.NORTH);
		DiagnosticListPanel list = new DiagnosticListPanel(this);
		list.doStuff();
		final DiagnosticSelectListener selection = new DiagnosticSelectListener(this);
		list.action = row -> selection.onSelect(row);
		add(list , BorderLayout.CENTER);
	}

	@Override
	public void refresh()
	{
		tableModel.setData(data.loadDiagnostics());
	}

	/** Shows the diagnosis in the form; Salveaza then updates it. */
	public static void select(DiagnosticePanel panel , DiagnosticCode diagnostic)
	{
		panel.selected = diagnostic;
		panel.code.setText(diagnostic.code);
		panel.name.setText(diagnostic.name);
	}

	public static DiagnosticCode getSelected(DiagnosticePanel panel)
	{
		return panel.selected;
	}

	public static void clearSelection(DiagnosticePanel panel)
	{
		panel.selected = null;
	}

	public static void clearFields(DiagnosticePanel panel)
	{
		panel.code.setText("");
		panel.name.setText("");
	}

	public static JTextField getNameField(DiagnosticePanel panel)
	{
		return panel.name;
	}

	public static JTextField getCodeField(DiagnosticePanel panel)
	{
		return panel.code;
	}

	public static ClinicaData getData(DiagnosticePanel panel)
	{
		return panel.data;
	}

	public static ObjectTableModel getTableModel(DiagnosticePanel panel)
	{
		return panel.tableModel;
	}

	public static void setTableModel(DiagnosticePanel panel , ObjectTableModel model)
	{
		panel.tableModel = model;
	}
}
