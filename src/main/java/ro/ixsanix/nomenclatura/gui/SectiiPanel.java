/*
 * The sections screen: name (required), code and value of a section; Salveaza adds one or, after
 * "Modifica" in the table's popup, updates the chosen one.
 */
package ro.ixsanix.nomenclatura.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import unnamed.BasePanel;
import unnamed.ItemRecord;
import unnamed.ItemTableModel;
import unnamed.Labels;
import unnamed.NomenclatureService;
import unnamed.ObjectTableModel;
import unnamed.SaveSectionAction;
import unnamed.SectionTableMouseListener;

public class SectiiPanel extends BasePanel
{
	private final JTextField nameField = new JTextField(20);
	private final JTextField codeField = new JTextField(10);
	private final JTextField valueField = new JTextField(10);

	private ObjectTableModel model;
	private ItemRecord selectedSection;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		JPanel form = new JPanel(new GridLayout(0 , 2 , 4 , 4));
		form.add(new JLabel(Labels.denumire));
		form.add(nameField);
		form.add(new JLabel("Cod"));
		form.add(codeField);
		form.add(new JLabel(Labels.valoare));
		form.add(valueField);
		JButton save = new JButton(Labels.salveaza);
		save.addActionListener(new SaveSectionAction(this , this));
		JPanel top = new JPanel(new BorderLayout());
		top.add(form , BorderLayout.CENTER);
		top.add(save , BorderLayout.SOUTH);
		add(top , BorderLayout.NORTH);

		model = new ObjectTableModel(new String[] { Labels.denumire , "Cod" , Labels.valoare } , null , new ItemTableModel());
		JTable table = new JTable(model);
		table.addMouseListener(new SectionTableMouseListener(this));
		add(new JScrollPane(table) , BorderLayout.CENTER);
		refreshTable();
	}

	@Override
	public void refresh()
	{
		refreshTable();
	}

	public void refreshTable()
	{
		model.setData(NomenclatureService.getInstance().loadItems(1));
	}

	/** Selects the section the form then shows and Salveaza updates (null: the form is cleared for a new one). */
	public static void setSelectedSection(SectiiPanel panel , ItemRecord section)
	{
		panel.selectedSection = section;
		panel.nameField.setText(section == null ? "" : section.name);
		panel.codeField.setText(section == null ? "" : section.code);
		panel.valueField.setText(section == null ? "" : section.value);
	}

	public static ItemRecord getSelectedSection(SectiiPanel panel)
	{
		return panel.selectedSection;
	}

	public static JTextField getNameField(SectiiPanel panel)
	{
		return panel.nameField;
	}

	public static JTextField getCodeField(SectiiPanel panel)
	{
		return panel.codeField;
	}

	public static JTextField getValueField(SectiiPanel panel)
	{
		return panel.valueField;
	}

	public static ObjectTableModel getSectionRows(SectiiPanel panel)
	{
		return panel.model;
	}
}
