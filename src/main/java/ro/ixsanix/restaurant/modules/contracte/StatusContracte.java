/*
 * The clients' subscription contracts: the list (client, type, category, client's contact data,
 * card, payment term, days; a double click opens a contract in the form) and the form below it.
 * Salveaza stores a new contract, or the one opened; a double click on the card field gives a new
 * card code; Renunta empties the form.
 */
package ro.ixsanix.restaurant.modules.contracte;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import unnamed.BasePanel;
import unnamed.CategoryItem;
import unnamed.ClearSelectionListener;
import unnamed.ContractAccess;
import unnamed.ContractCodeClickListener;
import unnamed.ContractColumnValues;
import unnamed.ContractDoubleClickListener;
import unnamed.ContractEntry;
import unnamed.ContractReloadTask;
import unnamed.ContractType;
import unnamed.GroupManager;
import unnamed.Labels;
import unnamed.ObjectTableModel;
import unnamed.PaymentDaysToggleListener;
import unnamed.SaveContractListener;
import ro.ixsanix.utils.Client;

public final class StatusContracte extends BasePanel
{
	private static final String[] COLUMN_NAMES = { "Client", "Tip abonament", "Categorie", "Date client", "Card", "Termen plata", "Zile" };
	private static final Random random = new Random();

	private final JComboBox clientCombo = new JComboBox();
	private final JComboBox typeCombo = new JComboBox();
	private final JComboBox categoryCombo = new JComboBox();
	private final JTextField cardField = new JTextField(12);
	private final JCheckBox paymentTermCheckBox = new JCheckBox("Termen de plata");
	private final JTextField paymentDaysField = new JTextField(4);
	private final JButton saveButton = new JButton(Labels.adauga);
	private ObjectTableModel tableModel;
	private JTable table;
	private ContractEntry currentContract;

	public static String[] getColumnNames()
	{
		return COLUMN_NAMES;
	}

	public static JTextField getCardField(StatusContracte panel)
	{
		return panel.cardField;
	}

	public static JComboBox getClientCombo(StatusContracte panel)
	{
		return panel.clientCombo;
	}

	public static JComboBox getTypeCombo(StatusContracte panel)
	{
		return panel.typeCombo;
	}

	public static JComboBox getCategoryCombo(StatusContracte panel)
	{
		return panel.categoryCombo;
	}

	public static JCheckBox getPaymentTermCheckBox(StatusContracte panel)
	{
		return panel.paymentTermCheckBox;
	}

	public static JTextField getPaymentDaysField(StatusContracte panel)
	{
		return panel.paymentDaysField;
	}

	public static ContractEntry getCurrentContract(StatusContracte panel)
	{
		return panel.currentContract;
	}

	public static JTable getTable(StatusContracte panel)
	{
		return panel.table;
	}

	public static ObjectTableModel getTableModel(StatusContracte panel)
	{
		return panel.tableModel;
	}

	/** The values printed with the list: the number of contracts. */
	public static Hashtable getLookupTable(StatusContracte panel)
	{
		Hashtable values = new Hashtable();
		values.put("Contracte", String.valueOf(panel.tableModel.getRowCount()));
		return values;
	}

	/** A card code of 8 digits that no contract uses yet. */
	public static String newCardCode()
	{
		String code;
		do
		{
			code = String.valueOf(10000000 + random.nextInt(90000000));
		}
		while (!ContractAccess.getInstance().findByCard(code).isEmpty());
		return code;
	}

	public static void clearContracts(StatusContracte panel)
	{
		panel.editContract(null);
	}

	public static void refreshContracts(StatusContracte panel)
	{
		panel.refreshList();
	}

	/** Reloads the clients, types and categories to choose from, and the list. */
	public static void reloadContracts(StatusContracte panel)
	{
		panel.clientCombo.setModel(new DefaultComboBoxModel(GroupManager.getInstance().getClients()));
		panel.typeCombo.setModel(new DefaultComboBoxModel(ContractAccess.getInstance().getTypes()));
		Vector categories = new Vector(ContractAccess.getInstance().getCategories());
		categories.add(0, "Fara categorie");
		panel.categoryCombo.setModel(new DefaultComboBoxModel(categories));
		panel.refreshList();
		if (panel.currentContract != null)
		{
			panel.editContract(panel.currentContract);
		}
	}

	public void refreshList()
	{
		tableModel.setRows(ContractAccess.getInstance().getContracts());
	}

	/** Opens the contract in the form, or (null) empties the form for a new one. */
	public void editContract(ContractEntry contract)
	{
		currentContract = contract;
		cardField.setText(contract == null ? "" : contract.cardCode);
		paymentTermCheckBox.setSelected(contract != null && contract.hasPaymentTerm);
		paymentDaysField.setText(contract != null && contract.hasPaymentTerm ? String.valueOf(contract.paymentDays) : "");
		paymentDaysField.setEditable(paymentTermCheckBox.isSelected());
		paymentDaysField.setEnabled(paymentTermCheckBox.isSelected());
		categoryCombo.setSelectedIndex(categoryCombo.getItemCount() > 0 ? 0 : -1);
		if (contract != null)
		{
			for (int i = 0; i < clientCombo.getItemCount(); i++)
			{
				if (((Client) clientCombo.getItemAt(i)).getId() == contract.clientId)
				{
					clientCombo.setSelectedIndex(i);
				}
			}
			for (int i = 0; i < typeCombo.getItemCount(); i++)
			{
				if (((ContractType) typeCombo.getItemAt(i)).id == contract.typeId)
				{
					typeCombo.setSelectedIndex(i);
				}
			}
			for (int i = 1; i < categoryCombo.getItemCount(); i++)
			{
				if (((CategoryItem) categoryCombo.getItemAt(i)).id == contract.categoryId)
				{
					categoryCombo.setSelectedIndex(i);
				}
			}
		}
		saveButton.setText(contract == null ? Labels.adauga : Labels.salveaza);
	}

	@Override
	public void doStuff()
	{
		setName("Contracte");
		setLayout(new BorderLayout());
		tableModel = new ObjectTableModel(COLUMN_NAMES, new Class[] { String.class, String.class, String.class, String.class, String.class,
				Boolean.class, Integer.class }, new ContractColumnValues());
		table = new JTable(tableModel);
		table.addMouseListener(new ContractDoubleClickListener(this));
		add(new JScrollPane(table), BorderLayout.CENTER);
		JPanel form = new JPanel(new GridLayout(2, 1));
		JPanel first = new JPanel(new FlowLayout(FlowLayout.LEFT));
		first.add(new JLabel("Client"));
		first.add(clientCombo);
		first.add(new JLabel("Tip abonament"));
		first.add(typeCombo);
		first.add(new JLabel("Categorie"));
		first.add(categoryCombo);
		form.add(first);
		JPanel second = new JPanel(new FlowLayout(FlowLayout.LEFT));
		second.add(new JLabel("Card"));
		cardField.setToolTipText("Dublu click: cod nou");
		cardField.addMouseListener(new ContractCodeClickListener(this));
		second.add(cardField);
		paymentTermCheckBox.addActionListener(new PaymentDaysToggleListener(this));
		second.add(paymentTermCheckBox);
		second.add(new JLabel("Zile"));
		second.add(paymentDaysField);
		saveButton.addActionListener(new SaveContractListener(this, this));
		second.add(saveButton);
		JButton cancel = new JButton(Labels.renunta);
		cancel.addActionListener(new ClearSelectionListener(this));
		second.add(cancel);
		form.add(second);
		add(form, BorderLayout.SOUTH);
		reloadContracts(this);
		editContract(null);
	}

	@Override
	public void refresh()
	{
		new ContractReloadTask(this).refresh();
	}
}
