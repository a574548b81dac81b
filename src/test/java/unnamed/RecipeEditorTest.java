package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.Vector;

import javax.swing.JPopupMenu;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel;
import ro.ixsanix.restaurant.gui.admin.recipe.RecipesPanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.stocks.Stock;
import ro.ixsanix.stocks.StockLogic;

/** The product and recipe editor: save, recipe lines, cost, links, attributes, picture, delete, moving. */
public class RecipeEditorTest
{
	private static RestLogic logic;
	private static RecipesPanel screen;
	private static AddRecipePanel editor;
	private static int codes = (int) (System.nanoTime() % 1000000) + 100000;

	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
		logic = RestLogic.getInstance();
		screen = new RecipesPanel();
		screen.doStuff();
		editor = (AddRecipePanel) RecipesPanel.getTabs(screen).getComponentAt(1);
	}

	/** The section of the recipes' tests (made once). */
	static final String SECTION = "sectie retete";

	/** A category (VAT 9 %) of the tests' section; its id. */
	static int category(String name)
	{
		NomenclatureService service = NomenclatureService.getInstance();
		int section = 0;
		for (int tries = 0; tries < 2 && section == 0; tries++)
		{
			for (Object item : service.loadItems(1))
			{
				section = ((ItemRecord) item).name.equals(SECTION) ? ((ItemRecord) item).id : section;
			}
			if (section == 0)
			{
				service.createSection(SECTION , "R" , "1");
			}
		}
		return service.addCategory(section , name , -1 , "" , 2 , false , 0);
	}

	/** A stock item with this cost; its id. */
	static int stock(String name , double cost) throws Exception
	{
		return (int) insert("insert into stocks (name, id_unit, cost, price) values (?, 2, ?, ?) returning id" , name , cost , cost * 2);
	}

	/** A product sold by its recipe, with stock lines (stock id, quantity pairs); its id. */
	static int recipe(String name , int categoryId , double price , Object... lines) throws Exception
	{
		int id = (int) insert("insert into products (cod, name, id_categorie, price) values (?, ?, ?, ?) returning id" , (codes += 1000) , name , categoryId , price);
		for (int i = 0; i < lines.length; i += 2)
		{
			insert("insert into recipe_lines (id_product, id_stock, quantity, position) values (?, ?, ?, ?) returning id" , id , lines[i] , lines[i + 1] , i);
		}
		ComparatorUtil.getInstance().reload();
		StockLogic.getInstance().loadStocks();
		return id;
	}

	static double insert(String sql , Object... values) throws Exception
	{
		DbConnection connection = DatabaseSession.getInstance();
		try (PreparedStatement statement = connection.prepare(sql))
		{
			for (int i = 0; i < values.length; i++)
			{
				statement.setObject(i + 1 , values[i]);
			}
			try (ResultSet rs = statement.executeQuery())
			{
				rs.next();
				double value = rs.getDouble(1);
				connection.commit();
				return value;
			}
		}
	}

	static double number(String sql , Object... values) throws Exception
	{
		return insert(sql , values);
	}

	private static void fill(String name , String price , int categoryId)
	{
		AddRecipePanel.clearForm(editor);
		AddRecipePanel.refreshAll(editor);
		AddRecipePanel.getNameField(editor).setText(name);
		AddRecipePanel.getPriceField(editor).setText(price);
		AddRecipePanel.getCodeField(editor).setText(String.valueOf((codes += 1000)));
		for (int i = 0; i < AddRecipePanel.getCategoryCombo(editor).getItemCount(); i++)
		{
			if (((CategoryRecord) AddRecipePanel.getCategoryCombo(editor).getItemAt(i)).id == categoryId)
			{
				AddRecipePanel.getCategoryCombo(editor).setSelectedIndex(i);
			}
		}
	}

	private static void addStockLine(int stockId , String quantity)
	{
		AddRecipePanel.getStockCombo(editor).setSelectedItem(StockLogic.getInstance().getStockById(stockId));
		AddRecipePanel.getQuantityField(editor).setText(quantity);
		new RecipeStockAddListener(editor).actionPerformed(null);
	}

	private static List<String> addProductLine(int productId , String quantity) throws Exception
	{
		AddRecipePanel.getProductSelector(editor).setSelectedItem(ComparatorUtil.getInstance().findProduct(productId));
		AddRecipePanel.getQuantityInput(editor).setText(quantity);
		return DialogAnswers.run(() -> new AddRecipeItemAction(editor , editor).actionPerformed(null) , "ok");
	}

	private static Vector lines(int productId)
	{
		return logic.productsDao.getLines(productId);
	}

	@Test
	public void aNewProductIsStoredWithItsLinesAndAttributesOnceItHasAType() throws Exception
	{
		String name = "new" + System.nanoTime();
		int category = category("c" + name);
		int flour = stock("f" + name , 4);
		int sauce = recipe("r" + name , category , 10);
		AddRecipePanel.refreshAll(editor);
		new LoadStockAction(editor).refresh();
		fill(name , "25" , category);
		addStockLine(flour , "0.2");
		addProductLine(sauce , "2");
		((ProductAttribute) AddRecipePanel.getItemsTable(editor).tm.data.get(0)).value = "300 g";

		List<String> refused = DialogAnswers.run(() -> new SaveRecipeAction(editor , editor).actionPerformed(null) , "ok");
		assertEquals("[Setati tipul stocului]" , refused.toString());
		assertNull(ComparatorUtil.getInstance().findProductByName(name));
		// a raw material is refused while the profile does not allow any type
		AddRecipePanel.getTypeCombo(editor).setSelectedIndex(3);
		refused = DialogAnswers.run(() -> new SaveRecipeAction(editor , editor).actionPerformed(null) , "ok");
		assertEquals("[Tipul de articol ales nu corespunde unui serviciu sau unui produs finit !]" , refused.toString());
		assertNull(ComparatorUtil.getInstance().findProductByName(name));

		AddRecipePanel.getTypeCombo(editor).setSelectedIndex(1);
		new SaveRecipeAction(editor , editor).actionPerformed(null);
		Product saved = AddRecipePanel.getCurrentProduct(editor);
		assertEquals(name , saved.getName());
		assertEquals(25 , saved.getPrice() , 0.001);
		assertEquals(2 , saved.getTypeId());
		Vector stored = lines(saved.getId());
		assertEquals(2 , stored.size());
		assertEquals(flour , ((RecipeItem2) stored.get(0)).stockId);
		assertEquals(0.2 , ((RecipeItem2) stored.get(0)).quantity , 0.0001);
		assertEquals(sauce , ((RecipeItem2) stored.get(1)).productId);
		assertEquals("300 g" , ((ProductAttribute) CategoryService.getInstance().getAttributes(saved.getId()).get(0)).value);
	}

	@Test
	public void anUpdateKeepsTheCodeAndNameOfAnotherProductOutAndThenStoresTheValues() throws Exception
	{
		String name = "upd" + System.nanoTime();
		int category = category("c" + name);
		int first = recipe(name , category , 10);
		int other = recipe(name + "b" , category , 10);
		AddRecipePanel.loadProduct(editor , first);
		AddRecipePanel.getTypeCombo(editor).setSelectedIndex(2);
		int ownCode = AddRecipePanel.getCurrentProduct(editor).getCod();
		AddRecipePanel.getCodeField(editor).setText(String.valueOf(ComparatorUtil.getInstance().findProduct(other).getCod()));
		List<String> messages = DialogAnswers.run(() -> new SaveRecipeAction(editor , editor).actionPerformed(null) , "ok");
		assertTrue(messages.get(0).startsWith(Labels.codDejaFolosit));
		assertEquals(String.valueOf(ownCode) , AddRecipePanel.getCodeField(editor).getText());
		// another product's name is refused before anything of the update is stored
		AddRecipePanel.getNameField(editor).setText(name + "b");
		AddRecipePanel.getPriceField(editor).setText("99");
		messages = DialogAnswers.run(() -> new SaveRecipeAction(editor , editor).actionPerformed(null) , "ok");
		assertEquals("[" + Labels.existaUnProdusCuAcestNume + "]" , messages.toString());
		assertEquals(10 , logic.productsDao.getProduct(first).getPrice() , 0.001);

		AddRecipePanel.getNameField(editor).setText(name + "x");
		AddRecipePanel.getPriceField(editor).setText("12.5");
		AddRecipePanel.getNoteField(editor).setText("nota");
		AddRecipePanel.getActiveCheckBox(editor).setSelected(false);
		new SaveRecipeAction(editor , editor).actionPerformed(null);
		Product stored = logic.productsDao.getProduct(first);
		assertEquals(name + "x" , stored.getName());
		assertEquals(12.5 , stored.getPrice() , 0.001);
		assertEquals("nota" , stored.getNote());
		assertFalse(stored.isActive());
		assertEquals(3 , stored.getTypeId());
		assertNull(AddRecipePanel.getCurrentProduct(editor));
	}

	@Test
	public void linesAreAddedOnceAndAnEditedLineGoesBackIntoTheInputs() throws Exception
	{
		String name = "lin" + System.nanoTime();
		int category = category("c" + name);
		int cheese = stock("ch" + name , 30);
		int base = recipe(name + "base" , category , 10);
		int pizza = recipe(name , category , 30);
		new LoadStockAction(editor).refresh();
		AddRecipePanel.loadProduct(editor , pizza);
		assertEquals("[]" , addProductLine(base , "1").toString());
		assertEquals("[" + UiStrings.operatieNepermisa + "]" , addProductLine(base , "3").toString());
		addStockLine(cheese , "0.15");
		assertEquals(2 , lines(pizza).size());

		new EditRecipeItemAction(new RecipeItemPopupListener(editor) , 1 , new JPopupMenu()).actionPerformed(null);
		assertEquals(1 , lines(pizza).size());
		assertEquals(cheese , ((Stock) AddRecipePanel.getStockCombo(editor).getSelectedItem()).getId());
		assertEquals("0.15" , AddRecipePanel.getQuantityField(editor).getText());
		AddRecipePanel.getQuantityField(editor).setText("0.2");
		new RecipeStockAddListener(editor).actionPerformed(null);
		assertEquals(0.2 , ((RecipeItem2) lines(pizza).get(1)).quantity , 0.0001);
	}

	@Test
	public void theCostRatioAndMarginComeFromTheLinesAndALineWithoutCostIsNamed() throws Exception
	{
		String name = "cost" + System.nanoTime();
		int category = category("c" + name);
		int flour = stock("f" + name , 4);
		int base = recipe(name + "base" , category , 5 , flour , 0.25);
		int pizza = recipe(name , category , 21.8 , flour , 0.25);
		insert("insert into recipe_lines (id_product, id_ingredient, quantity, position) values (?, ?, 1, 9) returning id" , pizza , base);
		AddRecipePanel.loadProduct(editor , pizza);
		new PriceUpdateListener(editor , editor).actionPerformed(null);
		assertEquals("2.00" , AddRecipePanel.getCostField(editor).getText());
		assertEquals("10.00" , AddRecipePanel.getSalePriceField(editor).getText());
		assertEquals("900.00" , AddRecipePanel.getMarginField(editor).getText());

		int free = stock("free" + name , 0);
		insert("insert into recipe_lines (id_product, id_stock, quantity) values (?, ?, 1) returning id" , base , free);
		List<String> messages = DialogAnswers.run(() -> new PriceUpdateListener(editor , editor).actionPerformed(null) , "ok");
		assertEquals("[Lipseste pretul pentru: free" + name + "]" , messages.toString());
	}

	@Test
	public void linkedProductsAreRelatedOrWarrantyAndAreUnlinked() throws Exception
	{
		String name = "lnk" + System.nanoTime();
		int category = category("c" + name);
		int pizza = recipe(name , category , 30);
		int cola = recipe(name + "cola" , category , 8);
		int warranty = recipe(name + "garantie" , category , 5);
		insert("update products set id_article_type = 3 where id = ? returning id" , warranty);
		AddRecipePanel.loadProduct(editor , pizza);
		for (int child : new int[] { cola , warranty })
		{
			AddRecipePanel.getProductCombo(editor).setSelectedItem(ComparatorUtil.getInstance().findProduct(child));
			new RecipeProductAddListener(editor).actionPerformed(null);
		}
		Product product = AddRecipePanel.getCurrentProduct(editor);
		assertEquals(cola , ((Product) CategoryService.getInstance().getRelatedProducts(product).get(0)).getId());
		assertEquals(warranty , ((Product) CategoryService.getInstance().getWarrantyProducts(product).get(0)).getId());

		RelatedProductsListPanel related = new RelatedProductsListPanel(editor);
		related.doStuff();
		new DeleteRelatedProductAction(new RelatedProductsPopupListener(related) , (Product) related.tm.data.get(0) , new JPopupMenu()).actionPerformed(null);
		assertEquals(0 , CategoryService.getInstance().getRelatedProducts(product).size());
		WarrantyProductsListPanel warranties = new WarrantyProductsListPanel(editor);
		warranties.doStuff();
		new DeleteWarrantyProductAction(new WarrantyProductsPopupListener(warranties) , (Product) warranties.tm.data.get(0) , new JPopupMenu())
				.actionPerformed(null);
		assertEquals(0 , CategoryService.getInstance().getWarrantyProducts(product).size());

		AddRecipePanel.getProductCombo(editor).setSelectedItem(ComparatorUtil.getInstance().findProduct(cola));
		new RecipeProductAddListener(editor).actionPerformed(null);
		new RecipeItemDeleteListener(editor).actionPerformed(null);
		assertEquals(0 , CategoryService.getInstance().getRelatedProducts(product).size());
	}

	@Test
	public void aChosenPictureIsCopiedToTempStoredOnSaveAndLoadedAgain() throws Exception
	{
		String name = "pic" + System.nanoTime();
		int pizza = recipe(name , category("c" + name) , 30);
		File picture = File.createTempFile("poza" , ".png");
		javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4 , 4 , java.awt.image.BufferedImage.TYPE_INT_RGB) , "png" , picture);
		AddRecipePanel.loadProduct(editor , pizza);
		AddRecipePanel.getTypeCombo(editor).setSelectedIndex(1);
		AddRecipePanel.getImagePanel(editor).setImage(picture.getPath());
		assertEquals(picture.getPath() , AddRecipePanel.getPictureSelector(editor).newPictureFile);
		new SaveRecipeAction(editor , editor).actionPerformed(null);
		PictureResult loaded = NomenclatureService.getInstance().loadPicture(pizza , Files.createTempDirectory("poze").toString() , 50);
		assertTrue(java.util.Arrays.equals(Files.readAllBytes(picture.toPath()) , Files.readAllBytes(new File(loaded.picturePath).toPath())));
		assertNull(NomenclatureService.getInstance().loadPicture(-1 , null , 50).picturePath);
	}

	@Test
	public void aProductUsedByAPromotionOrAnAnalysisStaysAndAnotherIsDeletedWithItsRecipe() throws Exception
	{
		String name = "del" + System.nanoTime();
		int category = category("c" + name);
		int flour = stock("f" + name , 4);
		int promoted = recipe(name + "p" , category , 9);
		int free = recipe(name , category , 9 , flour , 1.0);
		int promotion = (int) insert("insert into promotions (name) values (?) returning id" , "promo" + name);
		insert("insert into promotion_items (id_promotion, id_product) values (?, ?) returning id" , promotion , promoted);
		AddRecipePanel.loadProduct(editor , promoted);
		List<String> refused = DialogAnswers.run(() -> new DeleteRecipeAction(editor).actionPerformed(null) , "ok");
		assertEquals("[" + UiStrings.urmatoarelePromotiiFolosescAcestProdus + "promo" + name + " ]" , refused.toString());
		assertNotNull(logic.productsDao.getProduct(promoted));

		int analysed = recipe(name + "a" , category , 9);
		int client = (int) insert("insert into clients (city) values ('Iasi') returning id");
		insert("insert into pers_juridice (client_id, company_name, cui) values (?, ?, ?) returning id" , client , name , name);
		insert("insert into analyses (id_client, id_product) values (?, ?) returning id" , client , analysed);
		AddRecipePanel.loadProduct(editor , analysed);
		List<String> failed = DialogAnswers.run(() -> new DeleteRecipeAction(editor).actionPerformed(null) , "yes" , "ok");
		assertEquals("[" + UiStrings.aceastaRetetaVaFiStersa + ", " + Labels.operatieEsuata + "]" , failed.toString());
		assertNotNull(logic.productsDao.getProduct(analysed));

		AddRecipePanel.loadProduct(editor , free);
		List<String> done = DialogAnswers.run(() -> new DeleteRecipeAction(editor).actionPerformed(null) , "yes" , "ok");
		assertEquals("[" + UiStrings.aceastaRetetaVaFiStersa + ", " + UiStrings.operatieExecutata + "]" , done.toString());
		assertNull(logic.productsDao.getProduct(free));
		assertEquals(0 , number("select count(*) from recipe_lines where id_product = ?" , free) , 0);
		assertNull(ComparatorUtil.getInstance().findProduct(free));
	}

	@Test
	public void theRecipeAloneIsDeletedAndNotWithoutAProduct() throws Exception
	{
		String name = "rec" + System.nanoTime();
		int flour = stock("f" + name , 4);
		int pizza = recipe(name , category("c" + name) , 9 , flour , 1.0);
		AddRecipePanel.clearForm(editor);
		List<String> messages = DialogAnswers.run(() -> new DeleteRecipeAction2(editor , editor).actionPerformed(null) , "ok");
		assertEquals("[" + Labels.salvatiProdusulIntai + "]" , messages.toString());
		AddRecipePanel.loadProduct(editor , pizza);
		new DeleteRecipeAction2(editor , editor).actionPerformed(null);
		assertEquals(0 , lines(pizza).size());
		assertNotNull(logic.productsDao.getProduct(pizza));
	}

	@Test
	public void theArrowsShowThePreviousAndNextRecipeOfTheList() throws Exception
	{
		String name = "mv" + System.nanoTime();
		int category = category("c" + name);
		int first = recipe(name + "a" , category , 1);
		int second = recipe(name + "b" , category , 1);
		selectCategory(screen , category);
		AddRecipePanel.refreshAll(editor);
		RecipesPanel.editRecipe(screen , first);
		DialogAnswers.run(() -> new MoveDownRecipeAction(editor , editor).actionPerformed(null) , "no");
		assertEquals(second , AddRecipePanel.getCurrentProduct(editor).getId());
		DialogAnswers.run(() -> new MoveDownRecipeAction(editor , editor).actionPerformed(null) , "no");
		assertEquals(second , AddRecipePanel.getCurrentProduct(editor).getId());
		DialogAnswers.run(() -> new MoveUpRecipeAction(editor , editor).actionPerformed(null) , "no");
		assertEquals(first , AddRecipePanel.getCurrentProduct(editor).getId());
		// Yes to "Salvam": the save clears the form, the arrow still moves from the recipe shown
		AddRecipePanel.getTypeCombo(editor).setSelectedIndex(1);
		DialogAnswers.run(() -> new MoveDownRecipeAction(editor , editor).actionPerformed(null) , "yes");
		assertEquals(second , AddRecipePanel.getCurrentProduct(editor).getId());
	}

	@Test
	public void theSearchOfTheProductCombosMatchesTheStartOrAnywhere()
	{
		ProductComboBox box = new ProductComboBox(new javax.swing.DefaultComboBoxModel(new String[] { "Pizza Margherita" , "Coca Cola" }));
		box.setSelectedItem(null);
		ProductComboBox.minSearchChars = 2;
		assertEquals("Coca Cola" , box.find("coca cola"));
		assertEquals("Pizza Margherita" , box.find("piz"));
		assertNull(box.find("p"));
		assertNull(box.find("cola"));
		ProductComboBox.searchAnywhere = true;
		assertEquals("Coca Cola" , box.find("cola"));
		ProductComboBox.searchAnywhere = false;
		ProductComboBox.minSearchChars = 0;
		assertNull(box.find(""));
	}

	/** Chooses the category in the recipes list. */
	static void selectCategory(RecipesPanel screen , int categoryId)
	{
		RecipesPanel.getLogic(screen).notifyListeners(1);
		javax.swing.JPanel top = (javax.swing.JPanel) ((javax.swing.JPanel) RecipesPanel.getTabs(screen).getComponentAt(0)).getComponent(0);
		javax.swing.JComboBox combo = (javax.swing.JComboBox) top.getComponent(1);
		for (int i = 0; i < combo.getItemCount(); i++)
		{
			if (((CategoryRecord) combo.getItemAt(i)).id == categoryId)
			{
				combo.setSelectedIndex(i);
			}
		}
	}
}
