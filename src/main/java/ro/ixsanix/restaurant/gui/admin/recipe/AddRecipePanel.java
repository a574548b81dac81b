/*
 * The product and recipe editor (tab "Produs" of the products screen): the product's values
 * (category, name, code, price, cash-register and section names, free fields, note, flags, article
 * type, picture), its recipe lines (products and stock items, entered below and edited from the
 * table's popup), its cost, price ratio and margin, its attributes and the products linked to it.
 * Salveaza adds a new product or updates the one loaded; the arrows move to the previous or next
 * recipe of the list.
 */
package ro.ixsanix.restaurant.gui.admin.recipe;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import unnamed.SharedHelpers;

import net.miginfocom.swing.MigLayout;
import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.ShowRecipeDialog;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.StockLogic;
import unnamed.AddRecipeItemAction;
import unnamed.ArticleItem;
import unnamed.AttributesListPanel;
import unnamed.BasePanel;
import unnamed.CategoryChangeListener;
import unnamed.CategoryRecord;
import unnamed.ColumnWidths;
import unnamed.ComparatorUtil;
import unnamed.CriteriaKeys;
import unnamed.DeleteRecipeAction;
import unnamed.DeleteRecipeAction2;
import unnamed.ImageChooserMouseListener;
import unnamed.Labels;
import unnamed.LoadStockAction;
import unnamed.MissingFieldsException;
import unnamed.MissingItemsException;
import unnamed.MoveDownRecipeAction;
import unnamed.MoveUpRecipeAction;
import unnamed.NomenclatureService;
import unnamed.PicturePanel;
import unnamed.PriceUpdateListener;
import unnamed.ProductComboBox;
import unnamed.RecipeItem;
import unnamed.RecipeItemDeleteListener;
import unnamed.RecipeItemPopupListener;
import unnamed.RecipeItemsTableModel;
import unnamed.RecipeProductAddListener;
import unnamed.RecipeStockAddListener;
import unnamed.Refreshable;
import unnamed.RefreshRecipeAction;
import unnamed.RelatedProductsListPanel;
import unnamed.ReloadListener;
import unnamed.ResetRecipeFormAction;
import unnamed.SaveRecipeAction;
import unnamed.UnitLogic;
import unnamed.UnitRecord;
import unnamed.UpdateStockAction;
import unnamed.WarrantyProductsListPanel;

public class AddRecipePanel extends BasePanel
{
	/** The article types; id 1, unset, is refused on save. */
	private static final ArticleItem[] TYPES = { new ArticleItem(1 , "Nesetat" , ArticleItem.Type.NESETAT) ,
			new ArticleItem(2 , "Produs finit" , ArticleItem.Type.PRODUS_FINIT) , new ArticleItem(3 , "Serviciu" , ArticleItem.Type.SERVICIU) ,
			new ArticleItem(4 , "Materie prima" , ArticleItem.Type.MATERIE_PRIMA) };

	private final RecipesPanel owner;
	private final RestLogic logic = RestLogic.getInstance();

	private final JComboBox categoryCombo = new JComboBox();
	private final JComboBox typeCombo = new JComboBox(TYPES);
	private final JTextField nameField = new JTextField(20);
	private final JTextField codeField = new JTextField(8);
	private final JTextField priceField = new JTextField(8);
	private final JTextField houseField = new JTextField(20);
	private final JTextField sectionField = new JTextField(20);
	private final JTextField liber1Field = new JTextField(20);
	private final JTextField liber2Field = new JTextField(20);
	private final JTextField noteField = new JTextField(20);
	private final JCheckBox internBox = new JCheckBox("Uz intern");
	private final JCheckBox activeBox = new JCheckBox("Activ" , true);
	private final JCheckBox weighBox = new JCheckBox("Cantar");
	private final JTextField costField = new JTextField(8);
	private final JTextField ratioField = new JTextField(8);
	private final JTextField marginField = new JTextField(8);
	private final JLabel totalLabel = new JLabel(" ");

	private final JComboBox categoryBox = new JComboBox();
	private final ProductSelector productSelector = new ProductSelector();
	private final JTextField quantityInput = new JTextField(6);
	private final StockItems stockItems = new StockItems();
	private final StockBox stockCombo = new StockBox(stockItems);
	private final JTextField unitField = new JTextField(4);
	private final JTextField quantityField = new JTextField(6);
	private final LinkBox linkCombo = new LinkBox();
	private final JButton saveButton = new JButton(Labels.salveaza);

	private final RecipeItemsTableModel itemsModel = new RecipeItemsTableModel(new Vector());
	private final Refreshable linkedLists = () -> {
		getRelated(this).reloadData();
		getWarranty(this).reloadData();
	};

	private PicturePanel picturePanel;
	private AttributesListPanel attributes;
	private RelatedProductsListPanel related;
	private WarrantyProductsListPanel warranty;
	private Product current;
	/** The id of the product last shown (kept when a save clears the form), from which the arrows move. */
	private int shownId = -1;

	public AddRecipePanel(RecipesPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void doStuff()
	{
		setLayout(new BorderLayout());
		JPanel toolbar = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JButton previous = new JButton("<");
		previous.addActionListener(new MoveUpRecipeAction(this , toolbar));
		toolbar.add(previous);
		saveButton.addActionListener(new SaveRecipeAction(this , toolbar));
		toolbar.add(saveButton);
		JButton reset = new JButton("Nou");
		reset.addActionListener(new ResetRecipeFormAction(this));
		toolbar.add(reset);
		JButton reload = new JButton("Reincarca");
		reload.addActionListener(new RefreshRecipeAction(this));
		toolbar.add(reload);
		JButton delete = new JButton("Sterge produs");
		delete.addActionListener(new DeleteRecipeAction(this));
		toolbar.add(delete);
		JButton deleteRecipe = new JButton("Sterge reteta");
		deleteRecipe.addActionListener(new DeleteRecipeAction2(this , toolbar));
		toolbar.add(deleteRecipe);
		JButton next = new JButton(">");
		next.addActionListener(new MoveDownRecipeAction(this , toolbar));
		toolbar.add(next);

		JPanel form = new JPanel(new MigLayout("" , "[][grow,fill][][grow,fill]"));
		form.add(new JLabel(Labels.categorie));
		form.add(categoryCombo);
		form.add(new JLabel("Tip articol"));
		form.add(typeCombo , "wrap");
		form.add(new JLabel(Labels.denumire));
		form.add(nameField);
		form.add(new JLabel(Labels.codIntern));
		form.add(codeField , "wrap");
		form.add(new JLabel(Labels.pret));
		form.add(priceField);
		form.add(new JLabel("Nume casa"));
		form.add(houseField , "wrap");
		form.add(new JLabel("Nume sectie"));
		form.add(sectionField);
		form.add(new JLabel("Liber 1"));
		form.add(liber1Field , "wrap");
		form.add(new JLabel("Liber 2"));
		form.add(liber2Field);
		form.add(new JLabel("Nota"));
		form.add(noteField , "wrap");
		form.add(internBox , "span 4, split 3");
		form.add(activeBox);
		form.add(weighBox , "wrap");
		JButton cost = new JButton("Calcul cost");
		cost.addActionListener(new PriceUpdateListener(this , this));
		costField.setEditable(false);
		ratioField.setEditable(false);
		marginField.setEditable(false);
		form.add(cost , "span 4, split 7");
		form.add(new JLabel("Cost"));
		form.add(costField);
		form.add(new JLabel("Pret / cost cu TVA"));
		form.add(ratioField);
		form.add(new JLabel("Adaos %"));
		form.add(marginField , "wrap");

		picturePanel = new PicturePanel(120);
		picturePanel.addMouseListener(new ImageChooserMouseListener(this));
		JPanel head = new JPanel(new BorderLayout());
		head.add(toolbar , BorderLayout.NORTH);
		head.add(form , BorderLayout.CENTER);
		head.add(picturePanel , BorderLayout.EAST);

		JPanel lines = new JPanel(new MigLayout("" , "[][grow,fill][][][][]"));
		categoryBox.addActionListener(new CategoryChangeListener(this));
		lines.add(new JLabel(Labels.categorie));
		lines.add(categoryBox , "split 2, w 160!");
		lines.add(productSelector , "growx, wmin 100");
		lines.add(new JLabel(Labels.cantitate));
		lines.add(quantityInput , "wmin 60");
		JButton addProduct = new JButton("Adauga produs");
		addProduct.addActionListener(new AddRecipeItemAction(this , lines));
		lines.add(addProduct , "wrap");
		lines.add(new JLabel("Stoc"));
		unitField.setEditable(false);
		stockCombo.addActionListener(e -> showUnit());
		lines.add(stockCombo , "split 2, growx, wmin 100");
		lines.add(unitField , "w 60!");
		lines.add(new JLabel(Labels.cantitate));
		lines.add(quantityField , "wmin 60");
		JButton addStock = new JButton("Adauga stoc");
		addStock.addActionListener(new RecipeStockAddListener(this));
		lines.add(addStock);
		JButton recipesOfStock = new JButton("Retete cu stocul");
		recipesOfStock.addActionListener(e -> chooseFromRecipes());
		lines.add(recipesOfStock , "wrap");
		JTable itemsTable = new JTable(itemsModel);
		itemsTable.addMouseListener(new RecipeItemPopupListener(this));
		JPanel recipe = new JPanel(new BorderLayout());
		recipe.add(lines , BorderLayout.NORTH);
		recipe.add(new JScrollPane(itemsTable) , BorderLayout.CENTER);
		recipe.add(totalLabel , BorderLayout.SOUTH);

		attributes = new AttributesListPanel(this);
		attributes.doStuff();
		related = new RelatedProductsListPanel(this);
		related.doStuff();
		warranty = new WarrantyProductsListPanel(this);
		warranty.doStuff();
		JPanel links = new JPanel(new BorderLayout());
		JPanel linkButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		linkCombo.setPrototypeDisplayValue("WWWWWWWWWWWWWWWWWWWW");
		linkButtons.add(linkCombo);
		JButton link = new JButton("Leaga");
		link.addActionListener(new RecipeProductAddListener(this));
		linkButtons.add(link);
		JButton unlink = new JButton("Dezleaga");
		unlink.addActionListener(new RecipeItemDeleteListener(this));
		linkButtons.add(unlink);
		JPanel linkLists = new JPanel(new java.awt.GridLayout(1 , 2));
		linkLists.add(related);
		linkLists.add(warranty);
		links.add(linkButtons , BorderLayout.NORTH);
		links.add(linkLists , BorderLayout.CENTER);
		JTabbedPane details = new JTabbedPane();
		details.addTab("Reteta" , recipe);
		// the lists show and hide themselves when they reload: each tab holds them in a panel of its own
		JPanel attributesTab = new JPanel(new BorderLayout());
		attributesTab.add(attributes , BorderLayout.CENTER);
		details.addTab("Atribute" , attributesTab);
		details.addTab("Produse legate" , links);

		add(head , BorderLayout.NORTH);
		add(details , BorderLayout.CENTER);

		refreshAll(this);
		new LoadStockAction(this).refresh();
		logic.addListener(new ReloadListener(this) , 2);
		StockLogic.getInstance().addListener(new UpdateStockAction(this) , CriteriaKeys.STOCK_KEY);
		clearForm(this);
	}

	// ---- the form ----

	/** Shows the product of this id (an empty form for an unknown id or -1). */
	public static void loadProduct(AddRecipePanel panel , int productId)
	{
		Product product = productId > 0 ? panel.logic.productsDao.getProduct(productId) : null;
		if (product == null)
		{
			clearForm(panel);
			return;
		}
		panel.current = product;
		panel.shownId = product.getId();
		selectCategoryRecord(panel , product.getIdCategorie());
		panel.nameField.setText(product.getName());
		panel.codeField.setText(String.valueOf(product.getCod()));
		panel.priceField.setText(ColumnWidths.formatMoney(product.getPrice()));
		panel.houseField.setText(product.getNumeCasa());
		panel.sectionField.setText(product.getNumeSectie());
		panel.liber1Field.setText(product.getLiber1());
		panel.liber2Field.setText(product.getLiber2());
		panel.noteField.setText(product.getNote());
		panel.internBox.setSelected(product.isUzIntern());
		panel.activeBox.setSelected(product.isActive());
		panel.weighBox.setSelected(product.isExportCantar());
		panel.typeCombo.setSelectedIndex(0);
		for (int i = 0; i < TYPES.length; i++)
		{
			if (TYPES[i].id == product.getTypeId())
			{
				panel.typeCombo.setSelectedIndex(i);
			}
		}
		panel.picturePanel.loadPictureById(product.getId());
		panel.stockCombo.reset();
		panel.productSelector.setSelected(null);
		clearCost(panel);
		refreshRecipe(panel);
		panel.attributes.reloadData();
		panel.linkedLists.refresh();
		panel.linkCombo.reload();
	}

	/** An empty form for a new product, with the next free code. */
	public static void clearForm(AddRecipePanel panel)
	{
		panel.current = null;
		for (JTextField field : new JTextField[] { panel.nameField , panel.priceField , panel.houseField , panel.sectionField , panel.liber1Field ,
				panel.liber2Field , panel.noteField , panel.quantityInput , panel.quantityField })
		{
			field.setText("");
		}
		panel.codeField.setText(String.valueOf(ComparatorUtil.getInstance().nextCode()));
		panel.internBox.setSelected(false);
		panel.activeBox.setSelected(true);
		panel.weighBox.setSelected(false);
		panel.typeCombo.setSelectedIndex(0);
		panel.picturePanel.loadPictureById(-1);
		clearCost(panel);
		panel.itemsModel.setRecipeItems(new Vector());
		panel.totalLabel.setText(" ");
		panel.stockCombo.reset();
		panel.productSelector.setSelected(null);
		panel.attributes.reloadData();
		panel.linkedLists.refresh();
		panel.linkCombo.reload();
	}

	/**
	 * After a save or a reset: the recipes list is read again, and the form shows the stored product
	 * (a new product is found by the code it was saved with).
	 */
	public static void refreshView(AddRecipePanel panel)
	{
		RecipesPanel.getTableModel(panel.owner).setRows(panel.logic.getRecipes(RecipesPanel.getSelectedCategory(panel.owner).id , -1));
		if (panel.current != null)
		{
			refreshRecipe(panel);
			return;
		}
		try
		{
			Product saved = ComparatorUtil.getInstance().findProductByCode(Integer.parseInt(panel.codeField.getText().trim()));
			if (saved != null && saved.getName().equals(panel.nameField.getText()))
			{
				loadProduct(panel , saved.getId());
			}
		}
		catch (NumberFormatException e)
		{
			// no code typed: the form stays as it is
		}
	}

	/** The loaded product read again from the database. */
	public static void reloadRecipe(AddRecipePanel panel)
	{
		loadProduct(panel , panel.current == null ? -1 : panel.current.getId());
	}

	/** The lines of the loaded product's recipe read again. */
	public static void refreshRecipe(AddRecipePanel panel)
	{
		if (panel.current != null)
		{
			panel.itemsModel.setRecipeItems(panel.logic.productsDao.getLines(panel.logic.getRecipeId(panel.current.getId())));
		}
	}

	/** The lines read again, and their number and value under the table. */
	public static void updateTotals(AddRecipePanel panel)
	{
		refreshRecipe(panel);
		if (panel.current == null)
		{
			return;
		}
		try
		{
			double value = calculateCost(panel , panel.current.getId());
			panel.totalLabel.setText(panel.itemsModel.getRowCount() + " linii, valoare " + ColumnWidths.formatMoney(value));
		}
		catch (MissingItemsException e)
		{
			panel.totalLabel.setText(panel.itemsModel.getRowCount() + " linii, " + RestLogic.formatMissingFields(e.missing));
		}
	}

	/** Categories, product lists and the loaded product's lines and links read again (event 2). */
	public static void refreshAll(AddRecipePanel panel)
	{
		Object category = panel.categoryCombo.getSelectedItem();
		SharedHelpers.replaceItemsForCombo(panel.categoryCombo , NomenclatureService.getInstance().getCategories() , false);
		if (category instanceof CategoryRecord)
		{
			selectCategoryRecord(panel , ((CategoryRecord) category).id);
		}
		Object filter = panel.categoryBox.getSelectedItem();
		Vector<String> names = new Vector<String>();
		for (Object item : NomenclatureService.getInstance().getCategories())
		{
			names.add(((CategoryRecord) item).name);
		}
		SharedHelpers.replaceItemsForCombo(panel.categoryBox , names , true);
		if (filter != null)
		{
			panel.categoryBox.setSelectedItem(filter);
		}
		selectCategory(panel , (String) panel.categoryBox.getSelectedItem());
		panel.linkCombo.reload();
		if (panel.current != null)
		{
			refreshRecipe(panel);
			panel.linkedLists.refresh();
		}
	}

	/** The product list of the recipe lines shows the products of the category of this name (all for "Toate"). */
	public static void selectCategory(AddRecipePanel panel , String categoryName)
	{
		Vector products = ComparatorUtil.getInstance().getProducts();
		if (categoryName != null && !categoryName.equals(Labels.toate))
		{
			Vector<Product> chosen = new Vector<Product>();
			for (Object item : products)
			{
				CategoryRecord category = ComparatorUtil.getInstance().getCategory(((Product) item).getIdCategorie());
				if (category != null && category.name.equals(categoryName))
				{
					chosen.add((Product) item);
				}
			}
			products = chosen;
		}
		panel.productSelector.setModel(new DefaultComboBoxModel(products));
		panel.productSelector.setSelectedItem(null);
	}

	/** The stock combo shows its items again. */
	public static void refreshStockItems(AddRecipePanel panel)
	{
		panel.stockCombo.reset();
		panel.showUnit();
	}

	/** Shows the recipe before (-1) or after (+1) the one last shown, in the list. */
	public static void moveRecipe(AddRecipePanel panel , int offset)
	{
		Vector rows = RecipesPanel.getTableModel(panel.owner).data;
		int index = -1;
		for (int i = 0; i < rows.size(); i++)
		{
			if (((RecipeItem) rows.get(i)).productId == panel.shownId)
			{
				index = i;
			}
		}
		int target = index < 0 ? (offset > 0 ? 0 : rows.size() - 1) : index + offset;
		if (target >= 0 && target < rows.size())
		{
			loadProduct(panel , ((RecipeItem) rows.get(target)).productId);
			RecipesPanel.setSelectedRow(panel.owner , target);
		}
	}

	/** The recipe's cost; the lines without a cost are named in the exception. */
	public static double calculateCost(AddRecipePanel panel , int productId) throws MissingItemsException
	{
		try
		{
			return panel.logic.computeRecipeCost(panel.logic.getRecipeId(productId) , new MissingFieldsException() , new Vector());
		}
		catch (MissingFieldsException e)
		{
			throw new MissingItemsException(e.missing);
		}
	}

	private static void selectCategoryRecord(AddRecipePanel panel , int categoryId)
	{
		for (int i = 0; i < panel.categoryCombo.getItemCount(); i++)
		{
			if (((CategoryRecord) panel.categoryCombo.getItemAt(i)).id == categoryId)
			{
				panel.categoryCombo.setSelectedIndex(i);
			}
		}
	}

	private static void clearCost(AddRecipePanel panel)
	{
		panel.costField.setText("");
		panel.ratioField.setText("");
		panel.marginField.setText("");
	}

	private void showUnit()
	{
		Object selected = stockCombo.getSelectedItem();
		String unit = "";
		if (selected instanceof Stock)
		{
			UnitRecord record = UnitLogic.getInstance().getUnit(((Stock) selected).getIdUnit());
			unit = record == null ? "" : record.name;
		}
		unitField.setText(unit);
	}

	/** Lists the recipes that take the chosen stock item; the quantity of the one picked goes into the quantity field. */
	private void chooseFromRecipes()
	{
		if (!(stockCombo.getSelectedItem() instanceof Stock))
		{
			return;
		}
		ShowRecipeDialog dialog = new ShowRecipeDialog(this , logic.productsDao.getRecipesWithStock(((Stock) stockCombo.getSelectedItem()).getId()));
		dialog.open();
		if (dialog.getRecipeId() > 0)
		{
			quantityField.setText(ColumnWidths.formatQuantity(dialog.getQuantity()));
		}
	}

	// ---- the accessors of the form's actions ----

	public static RestLogic getLogic(AddRecipePanel panel)
	{
		return panel.logic;
	}

	public static RestLogic getRestLogic(AddRecipePanel panel)
	{
		return panel.logic;
	}

	/** The recipe lines of stock items are added through the logic (findRecipeIndex, addItem). */
	public static RestLogic getRecipeService(AddRecipePanel panel)
	{
		return panel.logic;
	}

	/** The product loaded in the form, null for a new one (getSelectedProduct and getProduct are the same). */
	public static Product getCurrentProduct(AddRecipePanel panel)
	{
		return panel.current;
	}

	public static Product getSelectedProduct(AddRecipePanel panel)
	{
		return panel.current;
	}

	public static Product getProduct(AddRecipePanel panel)
	{
		return panel.current;
	}

	public static Component getDialogParent(AddRecipePanel panel)
	{
		return panel;
	}

	public static JButton getSaveButton(AddRecipePanel panel)
	{
		return panel.saveButton;
	}

	public static JComboBox getCategoryCombo(AddRecipePanel panel)
	{
		return panel.categoryCombo;
	}

	/** The category names that filter the products of the recipe lines. */
	public static JComboBox getCategoryBox(AddRecipePanel panel)
	{
		return panel.categoryBox;
	}

	public static JComboBox getTypeCombo(AddRecipePanel panel)
	{
		return panel.typeCombo;
	}

	public static JTextField getNameField(AddRecipePanel panel)
	{
		return panel.nameField;
	}

	public static JTextField getCodeField(AddRecipePanel panel)
	{
		return panel.codeField;
	}

	/** The sale price (getPriceInput is the same field). */
	public static JTextField getPriceField(AddRecipePanel panel)
	{
		return panel.priceField;
	}

	public static JTextField getPriceInput(AddRecipePanel panel)
	{
		return panel.priceField;
	}

	public static JTextField getHouseField(AddRecipePanel panel)
	{
		return panel.houseField;
	}

	public static JTextField getSectionField(AddRecipePanel panel)
	{
		return panel.sectionField;
	}

	public static JTextField getLiber1Field(AddRecipePanel panel)
	{
		return panel.liber1Field;
	}

	public static JTextField getLiber2Field(AddRecipePanel panel)
	{
		return panel.liber2Field;
	}

	public static JTextField getNoteField(AddRecipePanel panel)
	{
		return panel.noteField;
	}

	public static JCheckBox getInternCheckBox(AddRecipePanel panel)
	{
		return panel.internBox;
	}

	public static JCheckBox getActiveCheckBox(AddRecipePanel panel)
	{
		return panel.activeBox;
	}

	public static JCheckBox getWeighCheckBox(AddRecipePanel panel)
	{
		return panel.weighBox;
	}

	public static JTextField getCostField(AddRecipePanel panel)
	{
		return panel.costField;
	}

	/** The ratio of the sale price to the cost with VAT. */
	public static JTextField getSalePriceField(AddRecipePanel panel)
	{
		return panel.ratioField;
	}

	public static JTextField getMarginField(AddRecipePanel panel)
	{
		return panel.marginField;
	}

	/** The picture of the product (getImagePanel is the same panel). */
	public static PicturePanel getPictureSelector(AddRecipePanel panel)
	{
		return panel.picturePanel;
	}

	public static PicturePanel getImagePanel(AddRecipePanel panel)
	{
		return panel.picturePanel;
	}

	/** The attributes, saved with the product. */
	public static AttributesListPanel getItemsTable(AddRecipePanel panel)
	{
		return panel.attributes;
	}

	/** The recipe's lines (getRecipeModel is the same model). */
	public static RecipeItemsTableModel getRecipeItemsModel(AddRecipePanel panel)
	{
		return panel.itemsModel;
	}

	public static RecipeItemsTableModel getRecipeModel(AddRecipePanel panel)
	{
		return panel.itemsModel;
	}

	/** The product a line is made of. */
	public static ProductSelector getProductSelector(AddRecipePanel panel)
	{
		return panel.productSelector;
	}

	public static JTextField getQuantityInput(AddRecipePanel panel)
	{
		return panel.quantityInput;
	}

	/** The stock item a line is made of (getProductBox is the same combo). */
	public static StockBox getStockCombo(AddRecipePanel panel)
	{
		return panel.stockCombo;
	}

	public static ProductComboBox getProductBox(AddRecipePanel panel)
	{
		return panel.stockCombo;
	}

	public static JTextField getUnitField(AddRecipePanel panel)
	{
		return panel.unitField;
	}

	public static JTextField getQuantityField(AddRecipePanel panel)
	{
		return panel.quantityField;
	}

	/** The stock items of the stock combo (getStockUpdater is the same list). */
	public static StockItems getItemsPanel(AddRecipePanel panel)
	{
		return panel.stockItems;
	}

	public static StockItems getStockUpdater(AddRecipePanel panel)
	{
		return panel.stockItems;
	}

	/** The product to link to (or unlink from) the loaded one. */
	public static LinkBox getProductCombo(AddRecipePanel panel)
	{
		return panel.linkCombo;
	}

	/** The lists of the linked products (related and warranty), read again on refresh (getRecipeItemTable is the same). */
	public static Refreshable getRecipeProductTable(AddRecipePanel panel)
	{
		return panel.linkedLists;
	}

	public static Refreshable getRecipeItemTable(AddRecipePanel panel)
	{
		return panel.linkedLists;
	}

	static RelatedProductsListPanel getRelated(AddRecipePanel panel)
	{
		return panel.related;
	}

	static WarrantyProductsListPanel getWarranty(AddRecipePanel panel)
	{
		return panel.warranty;
	}

	// ---- the combos ----

	/** The products the recipe lines take; getSelected is the chosen product (null when there is none). */
	public static final class ProductSelector extends ProductComboBox
	{
		ProductSelector()
		{
			super(new DefaultComboBoxModel());
		}

		public Product getSelected()
		{
			return getSelectedItem() instanceof Product ? (Product) getSelectedItem() : null;
		}

		public void setSelected(Product product)
		{
			setSelectedItem(product);
			syncEditor();
		}
	}

	/** The stock items as the combos show them; setItems and updateStock put in new ones. */
	public static final class StockItems extends DefaultComboBoxModel
	{
		public void setItems(Vector items)
		{
			Object selected = getSelectedItem();
			removeAllElements();
			for (Object item : items)
			{
				addElement(item);
			}
			setSelectedItem(items.contains(selected) ? selected : null);
		}

		public void updateStock(Vector items)
		{
			setItems(items);
		}
	}

	/** The stock combo; reset leaves it without a choice. */
	public static final class StockBox extends ProductComboBox
	{
		StockBox(StockItems items)
		{
			super(items);
		}

		public void reset()
		{
			setSelectedItem(null);
			editorComp.setText("");
		}
	}

	/** The products that can be linked to the loaded one; reload reads them again. */
	public final class LinkBox extends ProductComboBox
	{
		LinkBox()
		{
			super(new DefaultComboBoxModel());
		}

		/** The products read again; the chosen one stays chosen while it is still there. */
		public void reload()
		{
			Object chosen = getSelectedItem();
			Product keep = null;
			Vector<Product> products = new Vector<Product>();
			for (Object item : ComparatorUtil.getInstance().getProducts())
			{
				Product product = (Product) item;
				if (current == null || product.getId() != current.getId())
				{
					products.add(product);
					keep = chosen instanceof Product && ((Product) chosen).getId() == product.getId() ? product : keep;
				}
			}
			setModel(new DefaultComboBoxModel(products));
			setSelectedItem(keep);
		}
	}
}
