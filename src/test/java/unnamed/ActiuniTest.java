package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import javax.swing.JFileChooser;

import org.junit.BeforeClass;
import org.junit.Test;

import com.linuxense.javadbf.DBFReader;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import ro.ixsanix.restaurant.gui.ActiuniPanel;

/** The actions screen: its imports and exports for the accounting programs, from their buttons. */
public class ActiuniTest
{
	private static ActiuniPanel screen;
	private static String name;
	private static int code;

	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
		screen = (ActiuniPanel) MainWindow.createScreen("ro.ixsanix.restaurant.gui.ActiuniPanel");
		name = "act" + System.nanoTime();
		code = 500000 + (int) (System.nanoTime() % 400000);
		RecipeEditorTest.insert("insert into products (cod, name, price) values (?, ?, 7.5) returning id" , code , name);
	}

	/** Clicks the button; its questions and messages are answered yes/ok, its file choosers get the files in order. */
	static List<String> click(String button, String... files) throws Exception
	{
		Deque<String> paths = new ArrayDeque<String>(Arrays.asList(files));
		try (DialogRobot robot = new DialogRobot(dialog -> {
			JFileChooser chooser = DialogRobot.find(dialog , JFileChooser.class , null);
			chooser.setSelectedFile(new File(paths.poll()));
			chooser.approveSelection();
		}))
		{
			DialogRobot.click(screen , button);
			return robot.messages;
		}
	}

	static String file(String suffix, String text) throws Exception
	{
		File file = File.createTempFile("act" , suffix);
		Files.write(file.toPath() , text.getBytes("UTF-8"));
		return file.getPath();
	}

	static String workbook(String[]... rows) throws Exception
	{
		File file = File.createTempFile("act" , ".xls");
		WritableWorkbook book = Workbook.createWorkbook(file);
		WritableSheet sheet = book.createSheet("s" , 0);
		for (int r = 0; r < rows.length; r++)
		{
			for (int c = 0; c < rows[r].length; c++)
			{
				sheet.addCell(new Label(c , r , rows[r][c]));
			}
		}
		book.write();
		book.close();
		return file.getPath();
	}

	static String folder(List<String> messages)
	{
		String last = messages.get(messages.size() - 1);
		return last.substring(last.indexOf(" la ") + 4);
	}

	@Test
	public void barcodesAreSetAllOrNothing() throws Exception
	{
		List<String> wrong = click("Modifica cod bare" , file(".txt" , code + "|111\n999999999|222\n"));
		assertEquals("Operatie anulata. Nu s-au efectuat modificari." , wrong.get(wrong.size() - 1));
		assertEquals(0 , RecipeEditorTest.number("select count(*) from products where cod = ? and barcode is not null" , code) , 0);
		click("Modifica cod bare" , file(".txt" , code + "|5940000" + code + "\n"));
		assertEquals(1 , RecipeEditorTest.number("select count(*) from products where cod = ? and barcode = ?" , code , "5940000" + code) , 0);
	}

	@Test
	public void sagaDbfHasTheCodedProducts() throws Exception
	{
		RecipeEditorTest.insert("insert into products (cod, name) values (0, ?) returning id" , name + "nocode");
		String dir = folder(click("Export Saga DBF (NOU!!)"));
		boolean found = false;
		try (DBFReader reader = new DBFReader(new FileInputStream(new File(dir , "ARTICOLE.DBF"))))
		{
			assertEquals("DENUMIRE" , reader.getField(1).getName());
			for (Object[] row = reader.nextRecord(); row != null; row = reader.nextRecord())
			{
				found |= String.valueOf(code).equals(row[0]) && name.equals(row[1]) && ((Number) row[4]).doubleValue() == 7.5;
				assertTrue(!(name + "nocode").equals(row[1]));
			}
		}
		assertTrue(found);
		assertTrue(new File(dir , "PARTENERI.DBF").isFile());
	}

	@Test
	public void platphormaWritesTheProductList() throws Exception
	{
		String dir = folder(click("Export Platphorma"));
		String text = new String(Files.readAllBytes(new File(dir , "produse.csv").toPath()) , "UTF-8");
		assertTrue(text.startsWith("cod;denumire;categorie;pret;cod_bare\r\n"));
		assertTrue(text.contains(code + ";" + name + ";;7.50;"));
	}

	@Test
	public void uiPathWritesThePeriodsDocumentsAndErrors() throws Exception
	{
		List<String> messages = click("Export UiPath (Generic)");
		String last = messages.get(messages.size() - 1);
		String dir = last.substring(last.indexOf("directorul ") + 11 , last.indexOf(" . Consultati"));
		assertTrue(new String(Files.readAllBytes(new File(dir , "facturi.csv").toPath()) , "UTF-8").startsWith("tip;serie;numar;data;client"));
		assertTrue(new File(dir , "erori.txt").isFile());
	}

	@Test
	public void masterErpRecipesAndFinishedProducts() throws Exception
	{
		int other = code + 1;
		click("Import produse finite MasterERP" , workbook(new String[] { "cod" , "denumire" , "um" , "pret" , "categorie" } ,
				new String[] { String.valueOf(other) , name + "fin" , "buc" , "12,5" , name + "cat" } , new String[] { "x" , "bad" }));
		assertEquals(12.5 , RecipeEditorTest.number("select p.price from products p join categories c on c.id = p.id_categorie where p.cod = ? and c.name = ?" , other ,
				name + "cat") , 0.001);
		click("Import retetar MasterERP" , workbook(new String[] { "cod" , "produs" , "ingredient" , "um" , "cantitate" } ,
				new String[] { String.valueOf(other) , name + "fin" , name + "faina" , "kg" , "0.25" } , new String[] { String.valueOf(other) , "" , "" , "" , "" }) ,
				"ok");
		assertEquals(0.25 , RecipeEditorTest.number("select r.quantity from recipe_lines r join products p on p.id = r.id_product join stocks s on s.id = r.id_stock "
				+ "where p.cod = ? and s.name = ?" , other , name + "faina") , 0.001);
	}
}
