/*
 * The categories screen: the form of a category (name, description, commission, deductible,
 * section, VAT rubric, type, colour) that Salveaza adds or, after "Modifica" in the table's popup,
 * updates; Sterge deletes the selected one; the popup also moves a category up or down. The table
 * paints each row in its category's colour.
 */
package ro.ixsanix.nomenclatura.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import unnamed.SharedHelpers;

import ro.ixsanix.restaurant.logic.RestLogic;
import unnamed.BasePanel;
import unnamed.CategoryComboUpdater;
import unnamed.CategoryRecord;
import unnamed.CategoryTableMouseListener;
import unnamed.ColorCellRenderer;
import unnamed.ColorPickAction;
import unnamed.ColorUtils;
import unnamed.DeleteCategoryAction;
import unnamed.ItemRecord;
import unnamed.Labels;
import unnamed.NomenclatureService;
import unnamed.ObjectTableModel;
import unnamed.RubricComboUpdater;
import unnamed.RubricRecord;
import unnamed.SaveCategoryAction;
import unnamed.SelectableOption;
import unnamed.VectorTableSource;

public class CategoriesPanel extends BasePanel
{
	private final NomenclatureService service = NomenclatureService.getInstance();

	private final JTextField nameField = new JTextField(20);
	private final JTextField descriptionField = new JTextField(20);
	private final JTextField amountField = new JTextField("0" , 8);
	private final JCheckBox deductibleBox = new JCheckBox("Deductibil");
	private final JComboBox itemCombo = new JComboBox();
	private final JComboBox rubricCombo = new JComboBox();
	private final JComboBox typeCombo = new JComboBox();
	private final JButton colorButton = new JButton("Culoare");

	private ObjectTableModel model;
	private JTable table;
	private CategoryRecord selectedCategory;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		JPanel form = new JPanel(new GridLayout(0 , 2 , 4 , 4));
		form.add(new JLabel(Labels.denumire));
		form.add(nameField);
		form.add(new JLabel("Descriere"));
		form.add(descriptionField);
		form.add(new JLabel("Comision"));
		form.add(amountField);
		form.add(new JLabel(""));
		form.add(deductibleBox);
		form.add(new JLabel(Labels.sectie));
		form.add(itemCombo);
		form.add(new JLabel("Rubrica TVA"));
		form.add(rubricCombo);
		form.add(new JLabel("Tip"));
		form.add(typeCombo);
		form.add(new JLabel(""));
		form.add(colorButton);
		colorButton.setBackground(Color.WHITE);
		colorButton.addActionListener(new ColorPickAction(this , this));

		JPanel buttons = new JPanel();
		JButton save = new JButton(Labels.salveaza);
		save.addActionListener(new SaveCategoryAction(this , this));
		buttons.add(save);
		JButton delete = new JButton(Labels.sterge);
		delete.addActionListener(new DeleteCategoryAction(this , this));
		buttons.add(delete);

		JPanel top = new JPanel(new BorderLayout());
		top.add(form , BorderLayout.CENTER);
		top.add(buttons , BorderLayout.SOUTH);
		add(top , BorderLayout.NORTH);

		model = new ObjectTableModel(new String[] { Labels.denumire , Labels.sectie , "Descriere" , "Comision" , "Deductibil" } , null , new CategoryColumns());
		table = new JTable(model);
		table.setDefaultRenderer(Object.class , new ColorCellRenderer(this));
		table.addMouseListener(new CategoryTableMouseListener(this));
		add(new JScrollPane(table) , BorderLayout.CENTER);

		CategoryComboUpdater sections = new CategoryComboUpdater(this);
		RubricComboUpdater types = new RubricComboUpdater(this);
		sections.refresh();
		types.refresh();
		RestLogic.getInstance().addListener(sections , 1);
		RestLogic.getInstance().addListener(types , 1);
		SharedHelpers.replaceItemsForCombo(rubricCombo , service.getRubrics() , false);
		refreshTable();
	}

	@Override
	public void refresh()
	{
		refreshTable();
	}

	public void refreshTable()
	{
		model.setData(getCategories());
	}

	public Vector getCategories()
	{
		return service.getCategories();
	}

	/** The row values: name, section, description, commission, deductible. */
	private final class CategoryColumns implements VectorTableSource
	{
		@Override
		public Object getValueAt(int row , int column , Vector data)
		{
			CategoryRecord category = (CategoryRecord) data.elementAt(row);
			switch (column)
			{
			case 0:
				return category.name;
			case 1:
				for (int i = 0; i < itemCombo.getItemCount(); i++)
				{
					if (((ItemRecord) itemCombo.getItemAt(i)).id == category.itemId)
					{
						return itemCombo.getItemAt(i).toString();
					}
				}
				return "";
			case 2:
				return category.description;
			case 3:
				return category.amount;
			default:
				return category.deductible ? "Da" : "Nu";
			}
		}

		@Override
		public boolean isCellEditable(int row , int column)
		{
			return false;
		}

		@Override
		public void setValueAt(Object value , int row , int column , Vector data)
		{
		}
	}

	private static void select(JComboBox combo , int id)
	{
		for (int i = 0; i < combo.getItemCount(); i++)
		{
			Object item = combo.getItemAt(i);
			int itemId = item instanceof ItemRecord ? ((ItemRecord) item).id
					: item instanceof RubricRecord ? ((RubricRecord) item).id : ((SelectableOption) item).index;
			if (itemId == id)
			{
				combo.setSelectedIndex(i);
				return;
			}
		}
	}

	/** Selects the category whose values the form then shows (null: the form is cleared for a new one). */
	public static void setSelectedCategory(CategoriesPanel panel , CategoryRecord category)
	{
		panel.selectedCategory = category;
		panel.nameField.setText(category == null ? "" : category.name);
		panel.descriptionField.setText(category == null ? "" : category.description);
		panel.amountField.setText(category == null ? "0" : String.valueOf(category.amount));
		panel.deductibleBox.setSelected(category != null && category.deductible);
		Color color = category == null ? Color.WHITE : category.getColor();
		panel.colorButton.setBackground(color);
		panel.colorButton.setForeground(ColorUtils.contrastColor(color));
		if (category != null)
		{
			select(panel.itemCombo , category.itemId);
			select(panel.rubricCombo , category.rubricId);
			select(panel.typeCombo , category.typeId);
		}
	}

	public static CategoryRecord getSelectedCategory(CategoriesPanel panel)
	{
		return panel.selectedCategory;
	}

	public static NomenclatureService getCategoryService(CategoriesPanel panel)
	{
		return panel.service;
	}

	public static JComboBox getItemCombo(CategoriesPanel panel)
	{
		return panel.itemCombo;
	}

	public static JComboBox getRubricCombo(CategoriesPanel panel)
	{
		return panel.rubricCombo;
	}

	public static JComboBox getTypeCombo(CategoriesPanel panel)
	{
		return panel.typeCombo;
	}

	public static JTextField getNameField(CategoriesPanel panel)
	{
		return panel.nameField;
	}

	public static JTextField getDescriptionField(CategoriesPanel panel)
	{
		return panel.descriptionField;
	}

	public static JTextField getAmountField(CategoriesPanel panel)
	{
		return panel.amountField;
	}

	public static JCheckBox getSelectedCheckBox(CategoriesPanel panel)
	{
		return panel.deductibleBox;
	}

	public static JButton getColorButton(CategoriesPanel panel)
	{
		return panel.colorButton;
	}

	public static JTable getCategoryTable(CategoriesPanel panel)
	{
		return panel.table;
	}

	public static ObjectTableModel getTableModel(CategoriesPanel panel)
	{
		return panel.model;
	}

	public static ObjectTableModel getCategoryModel(CategoriesPanel panel)
	{
		return panel.model;
	}

	public static ObjectTableModel getCategoryRows(CategoriesPanel panel)
	{
		return panel.model;
	}

	public static ObjectTableModel getPreviousRows(CategoriesPanel panel)
	{
		return panel.model;
	}

	public static ObjectTableModel getNextRows(CategoriesPanel panel)
	{
		return panel.model;
	}
}
