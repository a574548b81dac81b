package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import jxl.Sheet;
import jxl.Workbook;
import ro.ixsanix.restaurant.logic.RestLogic;

/** Scale PLU files: the products marked for the scale, the ones left out, the layouts. */
public class ScaleExportTest
{
	private static String name;

	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
		name = "plu" + System.nanoTime();
		DbConnection connection = DatabaseSession.getInstance();
		try (PreparedStatement insert = connection.prepare("insert into products (cod, name, price, export_cantar) values (?, ?, ?, ?)"))
		{
			Object[][] rows = { { 9101 , name + "ok" , 12.5 , true } , { 0 , name + "nocode" , 3.0 , true } , { 9102 , name + "free" , 0.0 , true } ,
					{ 9103 , name + "off" , 4.0 , false } };
			for (Object[] row : rows)
			{
				insert.setInt(1 , (Integer) row[0]);
				insert.setString(2 , (String) row[1]);
				insert.setDouble(3 , (Double) row[2]);
				insert.setBoolean(4 , (Boolean) row[3]);
				insert.execute();
			}
			connection.commit();
		}
	}

	@Test
	public void theDatecsFileHasTheHeaderAndTheMarkedProductsOnly() throws Exception
	{
		Vector failed = new Vector();
		String path = RestLogic.getInstance().exportScaleCodes(null , failed , new StringBuffer("\"Nr\",\"Code\",\"Price\",\"Name\",\r\n") , new DatecsCodeWriter());
		String text = new String(Files.readAllBytes(new File(path).toPath()) , "UTF-8");
		assertTrue(text.startsWith("\"Nr\",\"Code\",\"Price\",\"Name\",\r\n"));
		assertTrue(text.contains(",\"9101\",12.50,\"" + name + "ok\",\r\n"));
		assertFalse(text.contains(name + "off"));
		assertTrue(failed.contains(name + "nocode"));
		assertTrue(failed.contains(name + "free"));
		assertFalse(failed.contains(name + "ok"));
	}

	@Test
	public void theFixedWidthAndTabbedLayouts()
	{
		assertEquals("009101Cascaval feliat         00001250\r\n" , new DibalFormat().formatLine(1 , 9101 , "Cascaval feliat" , 12.5));
		assertEquals("000007" + "abcdefghijklmnopqrstuvwx" + "00000100\r\n" , new DibalFormat().formatLine(1 , 7 , "abcdefghijklmnopqrstuvwxyz" , 1));
		assertEquals("3\tSalam\t102\t42.00\t0\r\n" , new AclasLs2xFormat().formatLine(3 , 102 , "Salam" , 42));
		assertEquals("1\t101\tBranza\t3550\r\n" , new CasCodeWriter().formatLine(1 , 101 , "Branza" , 35.5));
		assertEquals("PLU.txt" , new AclasLs2xFormat().getFileName());
	}

	@Test
	public void theAclasWorkbookListsTheMarkedProducts() throws Exception
	{
		Vector failed = new Vector();
		String path = RestLogic.getInstance().exportAclas(failed);
		Workbook workbook = Workbook.getWorkbook(new File(path));
		Sheet sheet = workbook.getSheet(0);
		assertEquals("Name" , sheet.getCell(1 , 0).getContents());
		boolean found = false;
		for (int row = 1; row < sheet.getRows(); row++)
		{
			if (sheet.getCell(1 , row).getContents().equals(name + "ok"))
			{
				found = sheet.getCell(2 , row).getContents().equals("9101");
			}
		}
		workbook.close();
		assertTrue(found);
		assertTrue(failed.contains(name + "nocode"));
	}
}
