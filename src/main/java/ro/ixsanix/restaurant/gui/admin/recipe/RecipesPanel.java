/*
 * The products screen: tab "Retete" lists the recipes of the chosen category (name, code, price,
 * "uz intern", which is edited in the table) with a popup to open, preview, print or turn a recipe
 * into a finished product, and buttons for a new product, the recipe exports, the PLU list and the
 * scales' exports; tab "Produs" is the product and recipe editor (AddRecipePanel).
 */
package ro.ixsanix.restaurant.gui.admin.recipe;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import unnamed.SharedHelpers;

import ro.ixsanix.restaurant.logic.RestLogic;
import unnamed.BasePanel;
import unnamed.CategoryRecord;
import unnamed.ExportPanel;
import unnamed.ExportRecipeAction;
import unnamed.ExportRecipesAction;
import unnamed.Labels;
import unnamed.NomenclatureService;
import unnamed.ObjectTableModel;
import unnamed.PrintPluAction;
import unnamed.RecipeExportListener;
import unnamed.RecipeFilteredExportListener;
import unnamed.RecipeTableModelListener;
import unnamed.RecipeTableMouseListener;
import unnamed.RecipesRefreshAction;
import unnamed.WrapRows;

public class RecipesPanel extends BasePanel
{
	private final RestLogic logic = RestLogic.getInstance();
	private final JTabbedPane tabs = new JTabbedPane();
	private final JComboBox categoryCombo = new JComboBox();
	private final CategoryRecord allCategories = new CategoryRecord();

	private ObjectTableModel model;
	private JTable table;
	private AddRecipePanel editor;
	private RecipesRefreshAction refresher;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		allCategories.name = Labels.toate;
		CategoryRecord widest = new CategoryRecord();
		widest.name = "WWWWWWWWWWWWWWWWWWWW";
		categoryCombo.setPrototypeDisplayValue(widest);

		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
		top.add(new JLabel(Labels.categorie));
		top.add(categoryCombo);
		JButton newProduct = new JButton("Produs nou");
		newProduct.addActionListener(e -> editRecipe(this , -1));
		top.add(newProduct);

		JPanel list = new JPanel(new BorderLayout());
		JPanel buttons = new JPanel(new WrapRows(list));
		JButton exportCategory = new JButton("Export retete categorie");
		exportCategory.addActionListener(new ExportRecipeAction(this));
		buttons.add(exportCategory);
		JButton exportAll = new JButton("Export toate retetele");
		exportAll.addActionListener(new ExportRecipesAction(this));
		buttons.add(exportAll);
		JButton exportTable = new JButton("Export tabel");
		exportTable.addActionListener(new RecipeExportListener(this));
		buttons.add(exportTable);
		JButton exportFiltered = new JButton("Export pe categorii");
		exportFiltered.addActionListener(new RecipeFilteredExportListener(this));
		buttons.add(exportFiltered);
		JButton plu = new JButton("Tiparim PLU");
		plu.addActionListener(new PrintPluAction(this));
		buttons.add(plu);
		JButton scales = new JButton("Export cantar");
		scales.addMouseListener(new ExportPanel(scales , logic));
		buttons.add(scales);

		model = new ObjectTableModel(new String[] { Labels.denumire , Labels.codIntern , Labels.pret , "Uz intern" } ,
				new Class[] { String.class , String.class , Double.class , Boolean.class } , new RecipeTableModelListener(this));
		table = new JTable(model);
		table.addMouseListener(new RecipeTableMouseListener(this));

		list.add(top , BorderLayout.NORTH);
		list.add(new JScrollPane(table) , BorderLayout.CENTER);
		list.add(buttons , BorderLayout.SOUTH);
		tabs.addTab("Retete" , list);

		editor = new AddRecipePanel(this);
		editor.doStuff();
		tabs.addTab("Produs" , editor);
		add(tabs , BorderLayout.CENTER);

		refresher = new RecipesRefreshAction(this);
		loadCategories();
		categoryCombo.addActionListener(e -> refresher.refresh());
		logic.addListener(refresher , 2);
		logic.addListener(this::loadCategories , 1);
		refresher.refresh();
	}

	/** Reads the categories again and shows the recipes of the chosen one. */
	@Override
	public void refresh()
	{
		loadCategories();
		refresher.refresh();
	}

	private void loadCategories()
	{
		CategoryRecord selected = getSelectedCategory(this);
		Vector categories = new Vector(NomenclatureService.getInstance().getCategories());
		categories.add(0 , allCategories);
		SharedHelpers.replaceItemsForCombo(categoryCombo , categories , false);
		for (int i = 0; i < categoryCombo.getItemCount(); i++)
		{
			if (((CategoryRecord) categoryCombo.getItemAt(i)).id == selected.id)
			{
				categoryCombo.setSelectedIndex(i);
			}
		}
	}

	public static RestLogic getLogic(RecipesPanel panel)
	{
		return panel.logic;
	}

	public static ObjectTableModel getTableModel(RecipesPanel panel)
	{
		return panel.model;
	}

	/** The rows shown, which the table export writes. */
	public static ObjectTableModel getExport(RecipesPanel panel)
	{
		return panel.model;
	}

	public static JTable getTable(RecipesPanel panel)
	{
		return panel.table;
	}

	public static JTabbedPane getTabs(RecipesPanel panel)
	{
		return panel.tabs;
	}

	public static Component getDialogParent(RecipesPanel panel)
	{
		return panel.tabs;
	}

	/** The chosen category; "Toate" (id 0) stands for all of them. */
	public static CategoryRecord getSelectedCategory(RecipesPanel panel)
	{
		Object selected = panel.categoryCombo.getSelectedItem();
		return selected instanceof CategoryRecord ? (CategoryRecord) selected : panel.allCategories;
	}

	public static void setSelectedRow(RecipesPanel panel , int row)
	{
		if (row >= 0 && row < panel.table.getRowCount())
		{
			panel.table.setRowSelectionInterval(row , row);
		}
	}

	/** Opens the product of this id in the editor tab (an empty form for -1). */
	public static void editRecipe(RecipesPanel panel , int productId)
	{
		AddRecipePanel.loadProduct(panel.editor , productId);
		panel.tabs.setSelectedComponent(panel.editor);
	}
}
