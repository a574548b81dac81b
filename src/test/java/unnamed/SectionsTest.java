package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.nomenclatura.gui.SectiiPanel;
import ro.ixsanix.restaurant.gui.SectiiMagaziiPanel;
import ro.ixsanix.restaurant.logic.RestLogic;

/** Sections: add and edit through the screen's save; the stores ticked per section. */
public class SectionsTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	private static ItemRecord find(String name)
	{
		for (Object item : NomenclatureService.getInstance().loadItems(1))
		{
			if (((ItemRecord) item).name.equals(name))
			{
				return (ItemRecord) item;
			}
		}
		return null;
	}

	@Test
	public void theSaveAddsASectionAndThenUpdatesTheSelectedOne()
	{
		String name = "sectie" + System.nanoTime();
		SectiiPanel panel = new SectiiPanel();
		panel.doStuff();
		SectiiPanel.getNameField(panel).setText(name);
		SectiiPanel.getCodeField(panel).setText("C7");
		SectiiPanel.getValueField(panel).setText("12");
		new SaveSectionAction(panel , panel).actionPerformed(null);
		ItemRecord saved = find(name);
		assertEquals("C7" , saved.code);
		assertEquals("12" , saved.value);

		SectiiPanel.setSelectedSection(panel , saved);
		SectiiPanel.getValueField(panel).setText("13");
		new SaveSectionAction(panel , panel).actionPerformed(null);
		assertEquals("13" , find(name).value);
		assertEquals(saved.id , find(name).id);
	}

	@Test
	public void aRowKeepsOneTickAndTheTicksAreStoredPerSection() throws Exception
	{
		String name = "magazie" + System.nanoTime();
		NomenclatureService service = NomenclatureService.getInstance();
		service.createSection(name , "M" , "");
		try (PreparedStatement insert = service.transaction.prepare("insert into stores (name) values (?)"))
		{
			insert.setString(1 , name + "a");
			insert.execute();
			insert.setString(1 , name + "b");
			insert.execute();
			service.transaction.commit();
		}
		SectiiMagaziiPanel panel = new SectiiMagaziiPanel();
		panel.doStuff();
		ObjectTableModel model = SectiiMagaziiPanel.getTableModel(panel);
		int row = -1;
		for (int i = 0; i < model.getRowCount(); i++)
		{
			if (((SectionRow) model.getRow(i)).label.equals(name))
			{
				row = i;
			}
		}
		int columnA = -1;
		for (int column = 1; column < model.getColumnCount(); column++)
		{
			if (model.getColumnName(column).equals(name + "a"))
			{
				columnA = column;
			}
		}
		assertFalse(SectiiMagaziiPanel.hasWarehouses(panel));
		model.setValueAt(Boolean.TRUE , row , columnA);
		model.setValueAt(Boolean.TRUE , row , columnA + 1);
		assertEquals(Boolean.FALSE , model.getValueAt(row , columnA));
		assertEquals(Boolean.TRUE , model.getValueAt(row , columnA + 1));
		assertEquals("M-" + name , model.getValueAt(row , 0));

		SectionRow section = (SectionRow) model.getRow(row);
		SectiiMagaziiPanel.hasWarehouses(panel);
		AddressExtraDetails store = (AddressExtraDetails) section.products.get(0);
		assertEquals(store.id , section.warehouseId);
		RestLogic logic = RestLogic.getInstance();
		logic.getPos().updateStatement.setInt(1 , store.id);
		logic.getPos().updateStatement.setInt(2 , section.id);
		logic.getPos().updateStatement.setInt(3 , section.warehouseId);
		logic.getPos().updateStatement.execute();
		logic.pos.commit();
		SectionRow reread = null;
		for (Object item : service.getSectionRows(SectiiMagaziiPanel.getSections(panel)))
		{
			if (((SectionRow) item).id == section.id)
			{
				reread = (SectionRow) item;
			}
		}
		assertEquals(1 , reread.products.size());
		assertTrue(reread.getValue(String.valueOf(store.id)));
		assertEquals(store.id , reread.warehouseId);
	}
}
