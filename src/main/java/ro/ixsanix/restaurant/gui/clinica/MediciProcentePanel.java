/*
 * The doctors' percentages screen: a doctor, a category and the percent the doctor gets of it;
 * Salveaza stores it (a second one for the same doctor and category replaces the first) or, after
 * a double click on one in the list, changes that one's percent; Sterge removes the chosen one.
 */
package ro.ixsanix.restaurant.gui.clinica;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ro.ixsanix.restaurant.logic.RestLogic;
import unnamed.BasePanel;
import unnamed.CategoryRecord;
import unnamed.ComboModel;
import unnamed.DataService;
import unnamed.DbSession;
import unnamed.DeleteProcentListener;
import unnamed.ItemRecord;
import unnamed.Labels;
import unnamed.MediciProcentListPanel;
import unnamed.NomenclatureService;
import unnamed.ObjectTableModel;
import unnamed.ProcentRefreshHandler;
import unnamed.ProcentSelectionHandler;
import unnamed.ProductPrice;
import unnamed.RefreshProcentListener;
import unnamed.SaveProcentListener;

public class MediciProcentePanel extends BasePanel
{
	private final ComboModel medics = new ComboModel(new Vector());
	private final JComboBox medicCombo = new JComboBox(medics);
	private final ComboModel categories = new ComboModel(new Vector());
	private final JComboBox itemCombo = new JComboBox(categories);
	private final JTextField procent = new JTextField(6);
	private final DbSession session = DbSession.getInstance();
	private ObjectTableModel tableModel;
	private ProductPrice selected;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		JPanel form = new JPanel(new FlowLayout(FlowLayout.LEFT));
		form.add(new JLabel("Medic"));
		form.add(medicCombo);
		form.add(new JLabel(Labels.categorie));
		form.add(itemCombo);
		form.add(new JLabel("Procent"));
		form.add(procent);
		JButton save = new JButton(Labels.salveaza);
		save.addActionListener(new SaveProcentListener(this));
		JButton delete = new JButton(Labels.sterge);
		delete.addActionListener(new DeleteProcentListener(this));
		JButton reset = new JButton("Valori initiale");
		reset.addActionListener(new RefreshProcentListener(this));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(save);
		buttons.add(delete);
		buttons.add(reset);
		JPanel top = new JPanel(new BorderLayout());
		top.add(form , BorderLayout.CENTER);
		top.add(buttons , BorderLayout.SOUTH);
		add(top , BorderLayout.NORTH);
		loadCombos(this);
		MediciProcentListPanel list = new MediciProcentListPanel(this);
		list.doStuff();
		final ProcentSelectionHandler selection = new ProcentSelectionHandler(this);
		list.action = row -> selection.onSelect(row);
		add(list , BorderLayout.CENTER);
		RestLogic.getInstance().addListener(new ProcentRefreshHandler(this) , MedicPanel.MEDICS_CHANGED);
	}

	@Override
	public void refresh()
	{
		refreshPanel(this);
	}

	/** The doctors and the categories (as ItemRecord: id and name) for the combos. */
	private static void loadCombos(MediciProcentePanel panel)
	{
		panel.medics.setItems(DataService.getInstance().getMedics());
		Vector items = new Vector();
		for (Object category : NomenclatureService.getInstance().getCategories())
		{
			ItemRecord item = new ItemRecord();
			item.id = ((CategoryRecord) category).id;
			item.key = item.id;
			item.name = ((CategoryRecord) category).name;
			items.add(item);
		}
		panel.categories.setItems(items);
	}

	/** The combos and the list read again. */
	public static void refreshPanel(MediciProcentePanel panel)
	{
		loadCombos(panel);
		reloadTable(panel);
	}

	public static void reloadTable(MediciProcentePanel panel)
	{
		panel.tableModel.setRows(panel.session.getItems());
	}

	/** Shows the percent in the form (its doctor and category chosen); Salveaza then changes its percent. */
	public static void showProcent(MediciProcentePanel panel , ProductPrice procent)
	{
		panel.selected = procent;
		select(panel.medics , procent.code);
		select(panel.categories , procent.name);
		panel.procent.setText(String.valueOf(procent.value));
	}

	private static void select(ComboModel model , String text)
	{
		for (int i = 0; i < model.getSize(); i++)
		{
			if (String.valueOf(model.getElementAt(i)).equals(text))
			{
				model.setSelectedItem(model.getElementAt(i));
			}
		}
	}

	/** Clears the percent and the chosen one: Salveaza then stores by doctor and category. */
	public static void clearFields(MediciProcentePanel panel)
	{
		panel.selected = null;
		panel.procent.setText("");
	}

	public static ProductPrice getSelectedProcent(MediciProcentePanel panel)
	{
		return panel.selected;
	}

	public static DbSession getDataService(MediciProcentePanel panel)
	{
		return panel.session;
	}

	public static ObjectTableModel getTableModel(MediciProcentePanel panel)
	{
		return panel.tableModel;
	}

	public static void setTableModel(MediciProcentePanel panel , ObjectTableModel model)
	{
		panel.tableModel = model;
	}

	public static JComboBox getMedicCombo(MediciProcentePanel panel)
	{
		return panel.medicCombo;
	}

	public static JComboBox getItemCombo(MediciProcentePanel panel)
	{
		return panel.itemCombo;
	}

	public static JTextField getProcentField(MediciProcentePanel panel)
	{
		return panel.procent;
	}
}
