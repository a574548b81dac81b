package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.restaurant.gui.ShowRecipeDialog;
import ro.ixsanix.restaurant.gui.admin.recipe.RecipesPanel;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.FileUtils;

/** The recipes list: internal use, preview and print, finished product, exports, PLU list, choosing a recipe. */
public class RecipesListTest
{
	private static RecipesPanel screen;

	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
		screen = new RecipesPanel();
		screen.doStuff();
	}

	/** The row of the product in the list of its category. */
	private static int row(int category , int productId)
	{
		RecipeEditorTest.selectCategory(screen , category);
		Vector rows = RecipesPanel.getTableModel(screen).data;
		for (int i = 0; i < rows.size(); i++)
		{
			if (((RecipeItem) rows.get(i)).productId == productId)
			{
				return i;
			}
		}
		return -1;
	}

	private static String read(String path) throws Exception
	{
		return new String(Files.readAllBytes(new File(path).toPath()) , "UTF-8");
	}

	@Test
	public void theInternalUseTickIsStored() throws Exception
	{
		String name = "uz" + System.nanoTime();
		int category = RecipeEditorTest.category("c" + name);
		int pizza = RecipeEditorTest.recipe(name , category , 30);
		int row = row(category , pizza);
		RecipesPanel.getTableModel(screen).setValueAt(Boolean.TRUE , row , 3);
		assertEquals(1 , RecipeEditorTest.number("select count(*) from products where id = ? and uz_intern" , pizza) , 0);
		assertFalse(RecipesPanel.getTableModel(screen).isCellEditable(row , 0));
	}

	@Test
	public void theSheetIsPreviewedAndPrintedToTheStandIn() throws Exception
	{
		String name = "tip" + System.nanoTime();
		int category = RecipeEditorTest.category("c" + name);
		int flour = RecipeEditorTest.stock("f" + name , 4);
		int pizza = RecipeEditorTest.recipe(name , category , 30 , flour , 0.25);
		int row = row(category , pizza);
		RecipeTableMouseListener owner = new RecipeTableMouseListener(screen);
		new PrintRecipeAction(owner , row , new JPopupMenu()).actionPerformed(null);
		File[] printed = new File(FileUtils.getTempDir() , "printer").listFiles();
		String sheet = null;
		for (File file : printed)
		{
			String text = read(file.getPath());
			sheet = text.startsWith("RETETA " + name + "\n") ? text : sheet;
		}
		assertTrue(sheet.contains("f" + name));
		assertTrue(sheet.contains("Cost: 1.00"));

		List<Window> before = new ArrayList<Window>(Arrays.asList(Window.getWindows()));
		new PreviewRecipeAction(owner , row , new JPopupMenu()).actionPerformed(null);
		for (Window window : Window.getWindows())
		{
			if (!before.contains(window) && window instanceof JDialog && window.isShowing())
			{
				JTextArea text = (JTextArea) ((JScrollPane) ((JDialog) window).getContentPane().getComponent(0)).getViewport().getView();
				assertTrue(text.getText().startsWith("RETETA " + name));
				window.dispose();
			}
		}
	}

	@Test
	public void aRecipeBecomesAFinishedProductSoldFromANewGoodsItem() throws Exception
	{
		String name = "fin" + System.nanoTime();
		int category = RecipeEditorTest.category("c" + name);
		int flour = RecipeEditorTest.stock("f" + name , 4);
		int pizza = RecipeEditorTest.recipe(name , category , 30 , flour , 0.25);
		int row = row(category , pizza);
		DialogAnswers.run(() -> new TransformIntoFinishedProductAction(new RecipeTableMouseListener(screen) , row , new JPopupMenu()).actionPerformed(null) ,
				"yes");
		int goods = (int) RecipeEditorTest.number("select coalesce(id_stock, 0) from products where id = ?" , pizza);
		assertEquals(30 , RecipeEditorTest.number("select price from stocks where id = ? and name = ?" , goods , name) , 0.001);
		assertEquals(0 , RecipeEditorTest.number("select count(*) from recipe_lines where id_product = ?" , pizza) , 0);
		assertEquals(-1 , row(category , pizza));
		assertEquals(0 , RestLogic.getInstance().getRecipeId(pizza));
	}

	@Test
	public void theExportsWriteTheRecipesOfTheCategoryOrOfAll() throws Exception
	{
		String name = "exp" + System.nanoTime();
		int category = RecipeEditorTest.category("c" + name);
		int flour = RecipeEditorTest.stock("f" + name , 4);
		RecipeEditorTest.recipe(name , category , 30 , flour , 0.25);
		RecipeEditorTest.selectCategory(screen , category);
		List<String> messages = DialogAnswers.run(() -> new ExportRecipeAction(screen).actionPerformed(null) , "ok");
		String path = messages.get(0).substring(Labels.fisierulAFostSalvatLaLocatia.length());
		String text = read(path);
		assertTrue(text.startsWith("Categorie;Cod;Denumire;Pret;Ingredient;Cantitate;UM\r\n"));
		assertTrue(text.contains("c" + name + ";"));
		assertTrue(text.contains(";" + name + ";30.00;f" + name + ";0.25;kg\r\n"));
		assertEquals(2 , text.split("\r\n").length);

		for (java.awt.event.ActionListener export : new java.awt.event.ActionListener[] { new ExportRecipesAction(screen) , new RecipeExportListener(screen) ,
				new RecipeFilteredExportListener(screen) })
		{
			messages = DialogAnswers.run(() -> export.actionPerformed(null) , "ok");
			assertTrue(read(messages.get(0).substring(Labels.fisierulAFostSalvatLaLocatia.length())).contains(";" + name + ";30.00;f" + name));
		}
	}

	@Test
	public void thePluListTakesThePricedProductsOfTheChosenSections() throws Exception
	{
		String name = "plu" + System.nanoTime();
		int category = RecipeEditorTest.category("c" + name);
		RecipeEditorTest.recipe(name , category , 30);
		RecipeEditorTest.recipe(name + "free" , category , 0);
		List<String> answers = new ArrayList<String>();
		for (Object section : NomenclatureService.getInstance().loadItems(1))
		{
			answers.add(((ItemRecord) section).name.equals(RecipeEditorTest.SECTION) ? "yes" : "no");
		}
		answers.add("ok");
		List<String> messages = DialogAnswers.run(() -> new PrintPluAction(screen).actionPerformed(null) , answers.toArray(new String[0]));
		String text = read(messages.get(messages.size() - 1).substring(Labels.fisierulAFostSalvatLaLocatia.length()));
		assertTrue(text.contains(";" + name + ";30.00;"));
		assertFalse(text.contains(name + "free"));
	}

	@Test
	public void aDoubleClickedRecipeIsChosenWithItsQuantity() throws Exception
	{
		Recipe recipe = new Recipe();
		recipe.id = 7;
		recipe.name = "Pizza";
		recipe.quantity = 0.25;
		ShowRecipeDialog dialog = new ShowRecipeDialog(null , new Vector<Recipe>(Arrays.asList(recipe)));
		MouseEvent click = new MouseEvent(ShowRecipeDialog.getTable(dialog) , MouseEvent.MOUSE_PRESSED , 0 , 0 , 5 , 5 , 2 , false);
		List<String> messages = DialogAnswers.run(() -> new RecipeSelectMouseListener(dialog).mousePressed(click) , "yes");
		assertEquals("[Alegem Pizza]" , messages.toString());
		assertEquals(7 , dialog.getRecipeId());
		assertEquals(0.25 , dialog.getQuantity() , 0.0001);
	}
}
