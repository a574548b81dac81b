/*
 * The doctors screen: last and first name (required), function, workplace, phones and address;
 * Salveaza adds a doctor or, after a double click on one in the list, updates it; Sterge removes
 * the chosen one; "Valori initiale" clears the form for a new one.
 */
package ro.ixsanix.restaurant.gui.clinica;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ro.ixsanix.restaurant.logic.RestLogic;
import unnamed.BasePanel;
import unnamed.ComboModel;
import unnamed.DataService;
import unnamed.DeleteMedicAction;
import unnamed.Labels;
import unnamed.Medic;
import unnamed.MedicChangeListener;
import unnamed.MedicFunction;
import unnamed.MedicListPanel;
import unnamed.MedicSelectionListener;
import unnamed.ObjectTableModel;
import unnamed.RefreshMedicAction;
import unnamed.SaveMedicAction;

public class MedicPanel extends BasePanel
{
	/** events announced when the doctors or their functions change */
	public static final int MEDICS_CHANGED = 71;
	public static final int FUNCTIONS_CHANGED = 74;

	private final JTextField lastName = new JTextField(20);
	private final JTextField firstName = new JTextField(20);
	private final ComboModel functions = new ComboModel(new java.util.Vector());
	private final JComboBox functionCombo = new JComboBox(functions);
	private final JTextField workplace = new JTextField(20);
	private final JTextField phone = new JTextField(20);
	private final JTextField mobilePhone = new JTextField(20);
	private final JTextField address = new JTextField(20);

	private final DataService dataService = DataService.getInstance();
	private ObjectTableModel tableModel;
	private MedicListPanel list;
	private Medic selected;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		JPanel form = new JPanel(new GridLayout(0 , 2 , 4 , 4));
		addField(form , "Nume" , lastName);
		addField(form , "Prenume" , firstName);
		addField(form , "Functie" , functionCombo);
		addField(form , "Loc munca" , workplace);
		addField(form , "Telefon" , phone);
		addField(form , "Telefon mobil" , mobilePhone);
		addField(form , "Adresa" , address);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JButton save = new JButton(Labels.salveaza);
		save.addActionListener(new SaveMedicAction(this));
		JButton delete = new JButton(Labels.sterge);
		delete.addActionListener(new DeleteMedicAction(this));
		JButton reset = new JButton("Valori initiale");
		reset.addActionListener(new RefreshMedicAction(this));
		buttons.add(save);
		buttons.add(delete);
		buttons.add(reset);
		JPanel top = new JPanel(new BorderLayout());
		top.add(form , BorderLayout.CENTER);
		top.add(buttons , BorderLayout.SOUTH);
		add(top , BorderLayout.NORTH);

		loadFunctions(this);
		list = new MedicListPanel(this);
		list.doStuff();
		final MedicSelectionListener selection = new MedicSelectionListener(this);
		list.action = row -> selection.onSelect(row);
		add(list , BorderLayout.CENTER);

		MedicChangeListener changes = new MedicChangeListener(this);
		RestLogic.getInstance().addListener(changes , MEDICS_CHANGED);
		RestLogic.getInstance().addListener(changes , FUNCTIONS_CHANGED);
	}

	private static void addField(JPanel form , String label , java.awt.Component field)
	{
		form.add(new JLabel(label));
		form.add(field);
	}

	@Override
	public void refresh()
	{
		reload(this);
	}

	/** The functions again (a first empty one: no function), keeping the chosen one. */
	private static void loadFunctions(MedicPanel panel)
	{
		Object chosen = panel.functions.getSelectedItem();
		MedicFunction none = new MedicFunction();
		none.name = "";
		java.util.Vector items = new java.util.Vector();
		items.add(none);
		items.addAll(panel.dataService.getFunctii());
		panel.functions.setItems(items);
		selectFunction(panel , chosen == null ? 0 : ((MedicFunction) chosen).id);
	}

	private static void selectFunction(MedicPanel panel , int id)
	{
		for (int i = 0; i < panel.functions.getSize(); i++)
		{
			if (((MedicFunction) panel.functions.getElementAt(i)).id == id)
			{
				panel.functions.setSelectedItem(panel.functions.getElementAt(i));
				return;
			}
		}
		panel.functions.setSelectedItem(panel.functions.getElementAt(0));
	}

	/** The doctors and the functions read again. */
	public static void reload(MedicPanel panel)
	{
		loadFunctions(panel);
		panel.tableModel.setRows(panel.dataService.getMedics());
	}

	/** Shows the doctor in the form; Salveaza then updates it. */
	public static void editMedic(MedicPanel panel , Medic medic)
	{
		panel.selected = medic;
		panel.lastName.setText(medic.lastName);
		panel.firstName.setText(medic.firstName);
		selectFunction(panel , medic.functionId);
		panel.workplace.setText(medic.workplace);
		panel.phone.setText(medic.phone);
		panel.mobilePhone.setText(medic.mobilePhone);
		panel.address.setText(medic.address);
	}

	public static void clearForm(MedicPanel panel)
	{
		for (JTextField field : new JTextField[] { panel.lastName , panel.firstName , panel.workplace , panel.phone , panel.mobilePhone , panel.address })
		{
			field.setText("");
		}
		selectFunction(panel , 0);
	}

	public static void clearSelection(MedicPanel panel)
	{
		panel.selected = null;
	}

	public static Medic getSelectedMedic(MedicPanel panel)
	{
		return panel.selected;
	}

	public static DataService getDataService(MedicPanel panel)
	{
		return panel.dataService;
	}

	public static ObjectTableModel getTableModel(MedicPanel panel)
	{
		return panel.tableModel;
	}

	public static void setTableModel(MedicPanel panel , ObjectTableModel model)
	{
		panel.tableModel = model;
	}

	public static JTextField getLastNameField(MedicPanel panel)
	{
		return panel.lastName;
	}

	public static JTextField getFirstNameField(MedicPanel panel)
	{
		return panel.firstName;
	}

	public static JTextField getWorkplaceField(MedicPanel panel)
	{
		return panel.workplace;
	}

	public static JTextField getPhoneField(MedicPanel panel)
	{
		return panel.phone;
	}

	public static JTextField getMobilePhoneField(MedicPanel panel)
	{
		return panel.mobilePhone;
	}

	public static JTextField getAddressField(MedicPanel panel)
	{
		return panel.address;
	}

	public static JComboBox getFunctionCombo(MedicPanel panel)
	{
		return panel.functionCombo;
	}
}
