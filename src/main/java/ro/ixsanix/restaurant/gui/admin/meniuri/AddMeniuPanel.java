/*
 * The menu editor: "Meniu nou" makes a menu (name, price, VAT); an item of the current menu gives
 * for an option (a recipe) a category or a product with its price and quantity ("Adauga" makes the
 * menu first when there is none); the items are listed below (a double click deletes one). "Sterge
 * meniu" deletes the current menu, "Renunta" leaves it.
 */
package ro.ixsanix.restaurant.gui.admin.meniuri;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import unnamed.SharedHelpers;

import net.miginfocom.swing.MigLayout;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Validators;
import unnamed.AddMenuItemAction;
import unnamed.BasePanel;
import unnamed.CategoryChangeAction;
import unnamed.CategoryItem;
import unnamed.CategoryRecord;
import unnamed.ClearMenuSelectionAction;
import unnamed.ComparatorUtil;
import unnamed.DeleteMenuAction;
import unnamed.Labels;
import unnamed.MenuItemListPanel;
import unnamed.MenuPanelRefreshListener;
import unnamed.MenuRow;
import unnamed.NewMenuAction;
import unnamed.NomenclatureService;
import unnamed.StringUtils;

public class AddMeniuPanel extends BasePanel
{
	private final RestLogic logic = RestLogic.getInstance();
	private final JLabel menuLabel = new JLabel();
	private final JTextField nameField = new JTextField(15);
	private final JTextField menuPriceField = new JTextField(6);
	private final JTextField vatField = new JTextField("9" , 4);
	private final JComboBox recipesCombo = new JComboBox();
	private final JComboBox categoryCombo = new JComboBox();
	private final JComboBox productsCombo = new JComboBox();
	private final JTextField priceField = new JTextField(6);
	private final JTextField quantityField = new JTextField("1" , 6);

	private MenuItemListPanel items;
	private MenuRow current;

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		JPanel form = new JPanel(new MigLayout("" , "[][grow,fill][][grow,fill]"));
		form.add(menuLabel , "span 4, wrap");
		form.add(new JLabel(Labels.denumire));
		form.add(nameField);
		form.add(new JLabel(Labels.pret));
		form.add(menuPriceField , "split 3");
		form.add(new JLabel("TVA %"));
		form.add(vatField , "wrap");
		JButton newMenu = new JButton("Meniu nou");
		newMenu.addActionListener(new NewMenuAction(this));
		JButton delete = new JButton("Sterge meniu");
		delete.addActionListener(new DeleteMenuAction(this , this));
		JButton clear = new JButton(Labels.renunta);
		clear.addActionListener(new ClearMenuSelectionAction(this));
		form.add(newMenu , "span 4, split 3");
		form.add(delete);
		form.add(clear , "wrap");
		form.add(new JLabel("Optiune"));
		form.add(recipesCombo , "span 3, wmin 100, wrap");
		form.add(new JLabel(Labels.categorie));
		form.add(categoryCombo , "wmin 100");
		form.add(new JLabel(Labels.produs));
		form.add(productsCombo , "wmin 100, wrap");
		form.add(new JLabel(Labels.pret));
		form.add(priceField);
		form.add(new JLabel(Labels.cantitate));
		form.add(quantityField , "split 2");
		JButton add = new JButton("Adauga");
		add.addActionListener(new AddMenuItemAction(this));
		form.add(add , "wrap");
		add(form , BorderLayout.NORTH);

		items = new MenuItemListPanel(this , this);
		items.doStuff();
		add(items , BorderLayout.CENTER);

		reloadProducts();
		categoryCombo.addActionListener(new CategoryChangeAction(this));
		logic.addListener(new MenuPanelRefreshListener(this) , 2);
		setMenu((MenuRow) null);
	}

	/** The options (recipes), categories and products read again; the choices made stay where they still exist. */
	public void reloadProducts()
	{
		String option = String.valueOf(recipesCombo.getSelectedItem());
		String category = String.valueOf(categoryCombo.getSelectedItem());
		String product = String.valueOf(productsCombo.getSelectedItem());
		SharedHelpers.replaceItemsForCombo(recipesCombo , logic.getRecipes(-1 , 1) , false);
		// an option shows the name of its recipe's product
		recipesCombo.setRenderer(new javax.swing.DefaultListCellRenderer()
		{
			@Override
			public Component getListCellRendererComponent(javax.swing.JList list , Object value , int index , boolean selected , boolean focus)
			{
				ro.ixsanix.nomenclatura.Product product = value == null ? null : ComparatorUtil.getInstance().findProduct(((unnamed.RecipeItem) value).productId);
				return super.getListCellRendererComponent(list , product == null ? "" : product.getName() , index , selected , focus);
			}
		});
		Vector<CategoryItem> categories = new Vector<CategoryItem>();
		for (Object item : NomenclatureService.getInstance().getCategories())
		{
			CategoryItem categoryItem = new CategoryItem();
			categoryItem.id = ((CategoryRecord) item).id;
			categoryItem.name = ((CategoryRecord) item).name;
			categories.add(categoryItem);
		}
		SharedHelpers.replaceItemsForCombo(categoryCombo , categories , true);
		SharedHelpers.replaceItemsForCombo(productsCombo , ComparatorUtil.getInstance().getProducts() , true);
		select(recipesCombo , option);
		select(categoryCombo , category);
		select(productsCombo , product);
	}

	private static void select(JComboBox combo , String text)
	{
		for (int i = 0; i < combo.getItemCount(); i++)
		{
			if (String.valueOf(combo.getItemAt(i)).equals(text))
			{
				combo.setSelectedIndex(i);
				return;
			}
		}
	}

	/** The menu the items go to (none for null). */
	public void setMenu(MenuRow menu)
	{
		current = menu;
		menuLabel.setText(menu == null ? "Niciun meniu ales" : "Meniul " + menu.id + " - " + menu.name + " (" + menu.price + ")");
		items.reloadData();
	}

	/** A new menu of the name, price and VAT typed (name "Meniu" and 0 where they are missing) becomes the current one. */
	public static void newMenu(AddMeniuPanel panel)
	{
		String name = panel.nameField.getText().trim();
		double price = Validators.correctDouble(panel.menuPriceField.getText()) ? StringUtils.parseDouble(panel.menuPriceField.getText()) : 0;
		double vat = Validators.correctDouble(panel.vatField.getText()) ? StringUtils.parseDouble(panel.vatField.getText()) : 0;
		MenuRow menu = panel.logic.createMenu(name.length() > 0 ? name : "Meniu" , price , vat);
		if (menu != null)
		{
			panel.setMenu(menu);
		}
	}

	public static MenuRow getCurrentMenu(AddMeniuPanel panel)
	{
		return panel.current;
	}

	public static RestLogic getLogic(AddMeniuPanel panel)
	{
		return panel.logic;
	}

	public static MenuItemListPanel getItemsPanel(AddMeniuPanel panel)
	{
		return panel.items;
	}

	public static Component getParentComponent(AddMeniuPanel panel)
	{
		return panel;
	}

	public static JTextField getPriceField(AddMeniuPanel panel)
	{
		return panel.priceField;
	}

	public static JTextField getQuantityField(AddMeniuPanel panel)
	{
		return panel.quantityField;
	}

	/** The options: the recipes. */
	public static JComboBox getRecipesCombo(AddMeniuPanel panel)
	{
		return panel.recipesCombo;
	}

	public static JComboBox getCategoryCombo(AddMeniuPanel panel)
	{
		return panel.categoryCombo;
	}

	public static JComboBox getProductsCombo(AddMeniuPanel panel)
	{
		return panel.productsCombo;
	}
}
