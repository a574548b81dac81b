/*
 * The printers: what each prints is stored from the printers screen (SaveSelectionAction) and read
 * back; a report is printed on a printer (the file stand-in where no installed printer has its
 * name), as text laid out by buildReportText; a failed print is notified.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.prinezo.utils.noarch.FileUtils;

import ro.ixsanix.print.gui.PrintersPanel;
import ro.ixsanix.restaurant.logic.RestLogic;

public class PrintersTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	@Test
	public void theRoutingChosenOnThePrintersScreenIsStored() throws Exception
	{
		String location = "Sala " + System.nanoTime();
		DatabaseSession session = DatabaseSession.getInstance();
		try (java.sql.PreparedStatement st = session.prepare("insert into locations (name, type) values (?, 1)"))
		{
			st.setString(1 , location);
			st.execute();
			session.commit();
		}
		PrintersPanel panel = new PrintersPanel();
		Vector printers = PrintersPanel.getSelectionItems(panel);
		SelectionItem third = (SelectionItem) printers.get(2);
		String device = "Bar " + System.nanoTime();
		third.value = device;
		int key = -1;
		for (Object o : RestLogic.getInstance().getLocations(RestLogic.ALL_LOCATIONS))
		{
			if (((LocationItem) o).name.equals(location))
			{
				key = ((LocationItem) o).key;
			}
		}
		SelectionTableModel cells = new SelectionTableModel();
		Vector rows = new Vector();
		SelectionRow row = new SelectionRow(printers.size());
		row.subId = key;
		row.items = (SelectionItem[]) printers.toArray(new SelectionItem[0]);
		rows.add(row);
		cells.setValueAt(Boolean.TRUE , 0 , 3 , rows);
		assertTrue(third.hasSingle(key));

		new SaveSelectionAction(panel).actionPerformed(null);

		SelectionItem stored = (SelectionItem) PrintersPanel.getSelectionItems(panel).get(2);
		assertEquals(device , stored.value);
		assertTrue(stored.hasSingle(key));
		assertFalse(((SelectionItem) PrintersPanel.getSelectionItems(panel).get(0)).hasSingle(key));
	}

	@Test
	public void aPrinterNoInstalledPrinterHasPrintsToAFileAndAFailureIsNotified() throws Exception
	{
		File folder = Files.createTempDirectory("printer").toFile();
		String before = Settings.getInstance().get("printer.folder");
		Settings.getInstance().put("printer.folder" , folder.getPath());
		ReportManager.getInstance().print("Nota 1\nCiorba 1 x 18.00" , 1);
		File[] jobs = folder.listFiles();
		assertEquals(1 , jobs.length);
		assertTrue(jobs[0].getName().startsWith("imprimanta1"));
		assertEquals("Nota 1\nCiorba 1 x 18.00" , new String(Files.readAllBytes(jobs[0].toPath()) , "UTF-8"));

		File notAFolder = new File(folder , "fisier");
		Files.write(notAFolder.toPath() , new byte[0]);
		Settings.getInstance().put("printer.folder" , new File(notAFolder , "sub").getPath());
		NotificationStore.getInstance().markAsSeen("printer_1");
		try
		{
			ReportManager.getInstance().print("Nota 2" , 1);
			fail("a print that cannot be made is reported");
		}
		catch (IOException expected)
		{
		}
		finally
		{
			Settings.getInstance().put("printer.folder" , before == null ? new File(FileUtils.getTempDir() , "printer").getPath() : before);
		}
		assertTrue(NotificationStore.getInstance().hasActiveNotification("printer_1"));
		assertEquals(NotificationLevel.ALERT , NotificationStore.getInstance().getMostSevereLevel());
		NotificationStore.getInstance().markAsSeen("printer_1");
	}

	/** Two columns; cells given as an array, a map by column name; summaries by name. */
	@Test
	public void theReportTextPadsTheColumnsAndReadsRowsOfEveryShape()
	{
		ReportInterface report = new ReportInterface()
		{
			public int getColumnCount()
			{
				return 2;
			}

			public int getColumnSpan(int column)
			{
				return 1;
			}

			public String getColumnName(int column)
			{
				return column == 0 ? "Produs" : "Pret";
			}

			public String getFooter(int column)
			{
				return column == 1 ? "27.00" : "";
			}

			public String getTitle()
			{
				return "Vanzari";
			}

			public Hashtable getSummaries()
			{
				Hashtable values = new Hashtable();
				values.put("Pana la" , "2");
				values.put("De la" , "1");
				return values;
			}

			public boolean isEditable()
			{
				return false;
			}

			public String getCellValue(Object value , int column)
			{
				return (String) value;
			}
		};
		Vector rows = new Vector();
		rows.add(new String[] { "Ciorba de burta", "18.00" });
		Map map = new LinkedHashMap();
		map.put("Pret" , 9.0);
		map.put("Produs" , "Limonada");
		rows.add(map);
		assertEquals("Vanzari\nDe la: 1\nPana la: 2\n\nProdus           Pret\nCiorba de burta  18.00\nLimonada         9.0\n                 27.00\n" ,
				ReportManager.getInstance().buildReportText(rows , report));
	}
}
