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

import ro.ixsanix.restaurant.gui.EasySellModificationsPanel;
import ro.ixsanix.restaurant.logic.RestLogic;

/** Units, tags, preparation modes, added ingredients and the PLU list of a section. */
public class ModificationsTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	private static void insert(String sql , String value) throws Exception
	{
		DbConnection connection = DatabaseSession.getInstance();
		try (PreparedStatement statement = connection.prepare(sql))
		{
			statement.setString(1 , value);
			statement.execute();
			connection.commit();
		}
	}

	private static Object named(Vector items , String name)
	{
		for (Object item : items)
		{
			if (item.toString().equals(name))
			{
				return item;
			}
		}
		return null;
	}

	@Test
	public void aUnitIsDeletedUnlessAStockUsesIt() throws Exception
	{
		String name = "u" + System.nanoTime();
		insert("insert into units (name) values (?)" , name);
		insert("insert into units (name) values (?)" , name + "used");
		UnitLogic.getInstance().reload();
		UnitRecord used = (UnitRecord) named(UnitLogic.getInstance().getUnits() , name + "used");
		insert("insert into stocks (name, id_unit) values (?, " + used.id + ")" , name);
		UnitLogic.getInstance().delete((UnitRecord) named(UnitLogic.getInstance().getUnits() , name));
		UnitLogic.getInstance().delete(used);
		assertEquals(null , named(UnitLogic.getInstance().getUnits() , name));
		assertTrue(named(UnitLogic.getInstance().getUnits() , name + "used") != null);
	}

	@Test
	public void theTagsDeleteStatementRemovesTheTag() throws Exception
	{
		String name = "t" + System.nanoTime();
		insert("insert into tags (name) values (?)" , name);
		Registry registry = Registry.getInstance();
		TagRecord tag = (TagRecord) named(registry.getTags() , name);
		registry.getTagsImpl().deleteStatement.setInt(1 , tag.id);
		registry.getTagsImpl().deleteStatement.execute();
		registry.db.commit();
		assertEquals(null , named(registry.getTags() , name));
	}

	@Test
	public void aPreparationModeIsAddedThenRenamed()
	{
		String name = "m" + System.nanoTime();
		ModPreparare mode = new ModPreparare();
		mode.name = name;
		RestLogic.getInstance().saveModPreparare(mode);
		ModPreparare saved = (ModPreparare) named(RestLogic.getInstance().getModPreparari() , name);
		saved.name = name + "x";
		RestLogic.getInstance().saveModPreparare(saved);
		ModPreparare renamed = (ModPreparare) named(RestLogic.getInstance().getModPreparari() , name + "x");
		assertEquals(saved.id , renamed.id);
		assertEquals(null , named(RestLogic.getInstance().getModPreparari() , name));
	}

	@Test
	public void aChosenExtraIsAppendedToTheAddedList()
	{
		EasySellModificationsPanel panel = new EasySellModificationsPanel();
		panel.doStuff();
		AddedItem item = new AddedItem();
		item.name = "extra";
		new EasySellAddListener(panel).onSelect(item);
		RemovedItem removed = new RemovedItem();
		removed.name = "ceapa";
		new EasySellRemoveListener(panel).onSelect(removed);
		assertEquals(1 , EasySellModificationsPanel.getAddedTable(panel).getItems().size());
		assertTrue(EasySellModificationsPanel.getRemovedTable(panel).getItems().contains(removed));
	}

	@Test
	public void thePluListHasTheCategorysSection() throws Exception
	{
		String name = "plu" + System.nanoTime();
		NomenclatureService service = NomenclatureService.getInstance();
		service.createSection(name , "P" , "");
		ItemRecord section = (ItemRecord) named(service.loadItems(1) , name);
		int category = service.addCategory(section.id , name , -1 , "" , 1 , false , 0);
		assertEquals(section.id , RestLogic.getInstance().getCategory(category).sectionId);
		PluRecord plu = new PluRecord();
		plu.cod = 77;
		plu.name = "Paine; alba";
		plu.price = 4.5;
		plu.categoryId = section.id;
		Vector records = new Vector();
		records.add(plu);
		String path = RestLogic.getInstance().pluExporter.export(records);
		String text = new String(Files.readAllBytes(new File(path).toPath()) , "UTF-8");
		assertEquals("77;Paine, alba;4.50;" + section.id + "\r\n" , text);
		assertFalse(text.contains("null"));
	}
}
