package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import ro.ixsanix.restaurant.logic.RestLogic;

/** The recipe and product imports of the actions screen, from their buttons (samples: src/test/resources/importuri). */
public class RecipeImportsTest
{
	private static java.awt.Component screen;
	private static String n;
	private static int cod;

	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
		screen = MainWindow.createScreen("ro.ixsanix.restaurant.gui.ActiuniPanel");
		n = String.valueOf(System.nanoTime());
		cod = 100000 + (int) (System.nanoTime() % 800000);
	}

	static List<String> click(String button, String... answers) throws Exception
	{
		return DialogAnswers.run(() -> DialogRobot.click((java.awt.Container) screen , button) , answers);
	}

	/** The sample file with its codes and names made unique. */
	static String sample(String name, int code) throws Exception
	{
		try (InputStream in = RecipeImportsTest.class.getResourceAsStream("/importuri/" + name))
		{
			String text = new String(in.readAllBytes() , "UTF-8").replace("{cod}" , String.valueOf(code)).replace("{n}" , n);
			return ActiuniTest.file(".csv" , text);
		}
	}

	/** A workbook of one or more sheets of text cells. */
	static String book(String[][]... sheets) throws Exception
	{
		File file = File.createTempFile("imp" , ".xls");
		WritableWorkbook book = Workbook.createWorkbook(file);
		for (int s = 0; s < sheets.length; s++)
		{
			WritableSheet sheet = book.createSheet("foaie" + s , s);
			for (int r = 0; r < sheets[s].length; r++)
			{
				for (int c = 0; c < sheets[s][r].length; c++)
				{
					sheet.addCell(new Label(c , r , sheets[s][r][c]));
				}
			}
		}
		book.write();
		book.close();
		return file.getPath();
	}

	static double number(String sql, Object... values) throws Exception
	{
		return RecipeEditorTest.number(sql , values);
	}

	static final String LINE = "select coalesce(sum(r.quantity), 0) from recipe_lines r join products p on p.id = r.id_product join stocks s on s.id = r.id_stock "
			+ "left join units u on u.id = s.id_unit where p.cod = ? and p.id_stock is null and s.name = ? and coalesce(u.name, '') = ?";

	@Test
	public void recipeCsvTurnsGoodsIntoARecipe() throws Exception
	{
		int stock = (int) RecipeEditorTest.insert("insert into stocks (name, price) values (?, 9) returning id" , "marfa " + n);
		int product = (int) RecipeEditorTest.insert("insert into products (cod, name, price, id_stock) values (?, ?, 9, ?) returning id" , cod , "Clatite " + n , stock);
		ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel editor = (ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel) ro.ixsanix.restaurant.gui.admin.recipe.RecipesPanel
				.getTabs((ro.ixsanix.restaurant.gui.admin.recipe.RecipesPanel) MainWindow.createScreen("ro.ixsanix.restaurant.gui.admin.recipe.RecipesPanel")).getComponentAt(1);
		List<String> messages = click("Import retetar CSV" , sample("retetar.csv" , cod) , "ok");
		assertEquals("Import efectuat" , messages.get(0));
		assertEquals(0.25 , number(LINE , cod , "Faina " + n , "buc") , 0.001);
		assertEquals(2 , number(LINE , cod , "Ou " + n , "buc") , 0.001);
		assertEquals(2 , number("select count(*) from recipe_lines where id_product = ?" , product) , 0);
		// the recipe editor's Stoc list has the ingredients made
		javax.swing.ComboBoxModel stocks = ro.ixsanix.restaurant.gui.admin.recipe.AddRecipePanel.getStockUpdater(editor);
		assertTrue(java.util.stream.IntStream.range(0 , stocks.getSize()).anyMatch(i -> String.valueOf(stocks.getElementAt(i)).equals("Faina " + n)));
		// the recipes editor lists it with its lines
		assertTrue(RestLogic.getInstance().getRecipes(0 , -1).stream().anyMatch(r -> ((RecipeItem) r).name.equals("Clatite " + n)));
		assertEquals("Faina " + n , ((RecipeItem2) RestLogic.getInstance().productsDao.getLines(product).get(0)).name);
		// a quantity the database cannot hold stops the import, which says so
		assertEquals("[" + Labels.operatieEsuata + "]" , click("Import retetar CSV" , ActiuniTest.file(".csv" , cod + "|Sare " + n + "|999999999999") , "ok").toString());
		assertEquals(2 , number("select count(*) from recipe_lines where id_product = ?" , product) , 0);
	}

	@Test
	public void productsAndRecipesFromOneWorkbook() throws Exception
	{
		int c = cod + 10;
		String[] productsHeader = { "cod" , "denumire" , "categorie" , "um" , "pret" };
		String[] recipeHeader = { "cod produs" , "ingredient" , "um" , "cantitate" };
		click("Import produse si retetar XLS" , book(new String[][] { productsHeader , { "" + c , "Pizza " + n , "Pizza " + n , "" , "25,5" } ,
				{ "" + (c + 1) , "Suc " + n , "Bauturi " + n , "buc" , "7" } , { "x" , "fara cod" } } , new String[][] { recipeHeader ,
						{ "" + c , "Mozzarella " + n , "kg" , "0,15" } , { "" + (c + 1) , "Zahar " + n , "kg" , "0.02" } , { "" + (c + 5) , "Nimic" , "kg" , "1" } }) ,
				"ok");
		assertEquals(25.5 , number("select p.price from products p join categories k on k.id = p.id_categorie where p.cod = ? and k.name = ?" , c , "Pizza " + n) ,
				0.001);
		assertEquals(0.15 , number(LINE , c , "Mozzarella " + n , "kg") , 0.001);
		// goods (with a unit) that get a recipe line are sold by their recipe
		assertEquals(0.02 , number(LINE , c + 1 , "Zahar " + n , "kg") , 0.001);
		assertEquals(0 , number("select count(*) from products where name = 'fara cod'") , 0);
	}

	@Test
	public void separateWorkbooksAndTheirReport() throws Exception
	{
		int c = cod + 20;
		String recipes = book(new String[][] { { "cod produs" , "ingredient" , "um" , "cantitate" } , { "" + c , "Cafea " + n , "kg" , "0.008" } ,
				{ "" + (c + 9) , "Apa" , "l" , "1" } });
		String products = book(new String[][] { { "cod" , "denumire" , "categorie" , "um" , "pret" } , { "" + c , "Espresso " + n , "Cafea " + n , "" , "6" } });
		long before = System.currentTimeMillis() - 1000;
		click("Import produse si retetar XLS - fisiere separate" , recipes + File.pathSeparator + products);
		assertEquals(0.008 , number(LINE , c , "Cafea " + n , "kg") , 0.0001);
		File[] reports = new File(ro.prinezo.utils.noarch.FileUtils.getTempDir()).listFiles((d , f) -> f.startsWith("import_retetar_") && new File(d , f).lastModified() >= before);
		String report = new String(Files.readAllBytes(reports[reports.length - 1].toPath()) , "UTF-8");
		assertTrue(report , report.contains("nu exista produsul cu codul " + (c + 9)));
	}

	@Test
	public void menuAndItsRecipe() throws Exception
	{
		int c = cod + 30;
		List<String> messages = click("Import Nessus" , "yes" , sample("meniu.csv" , c) , sample("retetar_meniu.csv" , c) , "ok");
		assertEquals(Labels.operatieExecutata , messages.get(messages.size() - 1));
		assertEquals(14.5 , number("select p.price from products p join categories k on k.id = p.id_categorie join sections s on s.id = k.id_section "
				+ "where p.barcode = ? and p.name = ? and k.name = ? and s.name = ?" , c + "1" , "Ciorba " + n , "Ciorbe " + n , "Bucatarie " + n) , 0.001);
		assertEquals(0.05 , number("select sum(r.quantity) from recipe_lines r join products p on p.id = r.id_product join stocks s on s.id = r.id_stock "
				+ "where p.barcode = ? and s.name = ?" , c + "1" , "Smantana " + n) , 0.001);
		assertEquals(3 , number("select count(*) from recipe_lines r join products p on p.id = r.id_product where p.barcode in (?, ?)" , c + "1" , c + "2") , 0);
	}

	@Test
	public void productsWithPricesFromTheirDate() throws Exception
	{
		int c = cod + 40;
		String file = book(new String[][] { { "Sectie" , "Categorie" , "Nume" , "CodIntern" , "Pret" , "UM" , "Pret/cantitate" , "Unitate ambalare" , "Termen" , "Cod bare" } ,
				{ "Bar " + n , "Bere " + n , "Bere blonda " + n , "Int" + c , "8,5" , "sticla" , "" , "" , "" , "594" + c } , { "Bar " + n , "" , "fara categorie" , "Int1" , "1" } });
		List<String> wrong = click("Import produse excel" , "yes" , file , "31.31.2020" , "ok");
		assertEquals("Format de data incorect" , wrong.get(wrong.size() - 1));
		click("Import produse excel" , "yes" , file , ro.prinezo.utils.noarch.Formatters.DATE_AND_TIME_FORMAT.format(new java.util.Date(0)) ,
				ro.ixsanix.stocks.StockLogic.STOCK_IMPORT_TYPE.MARFA.toString() , "Int" , "ok");
		assertEquals(8.5 , number("select sp.price from products p join stocks s on s.id = p.id_stock join units u on u.id = s.id_unit join stock_prices sp on "
				+ "sp.id_stock = s.id join categories k on k.id = p.id_categorie join sections x on x.id = k.id_section where p.cod = ? and p.barcode = ? and "
				+ "u.name = 'sticla' and sp.valid_from = ? and x.name = ?" , c , "594" + c , new java.sql.Timestamp(0) , "Bar " + n) , 0.001);
		assertEquals(0 , number("select count(*) from products where name = 'fara categorie'") , 0);
	}
}
