package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JPopupMenu;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.nomenclatura.gui.CategoriesPanel;

/** Categories: add and edit through the screen's save, reorder, delete. */
public class CategoriesTest
{
	private static final NomenclatureService service = NomenclatureService.getInstance();

	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	static CategoryRecord find(String name)
	{
		for (Object item : service.getCategories())
		{
			if (((CategoryRecord) item).name.equals(name))
			{
				return (CategoryRecord) item;
			}
		}
		return null;
	}

	static ItemRecord section(String name)
	{
		service.createSection(name , "S" , "1");
		for (Object item : service.loadItems(1))
		{
			if (((ItemRecord) item).name.equals(name))
			{
				return (ItemRecord) item;
			}
		}
		throw new AssertionError(name);
	}

	@Test
	public void theSaveAddsACategoryAndThenUpdatesTheSelectedOne() throws Exception
	{
		String name = "cat" + System.nanoTime();
		ItemRecord section = section("sec" + name);
		CategoriesPanel panel = new CategoriesPanel();
		panel.doStuff();
		CategoriesPanel.getNameField(panel).setText(name);
		CategoriesPanel.getAmountField(panel).setText("2.5");
		CategoriesPanel.getSelectedCheckBox(panel).setSelected(true);
		for (int i = 0; i < CategoriesPanel.getItemCombo(panel).getItemCount(); i++)
		{
			if (((ItemRecord) CategoriesPanel.getItemCombo(panel).getItemAt(i)).id == section.id)
			{
				CategoriesPanel.getItemCombo(panel).setSelectedIndex(i);
			}
		}
		CategoriesPanel.getTypeCombo(panel).setSelectedIndex(1);
		new SaveCategoryAction(panel , panel).actionPerformed(null);

		CategoryRecord saved = find(name);
		assertNotNull(saved);
		assertEquals(section.id , saved.itemId);
		assertEquals(String.valueOf(section.id) , saved.description);
		assertEquals(2.5 , saved.amount , 0.001);
		assertTrue(saved.deductible);
		assertEquals(2 , saved.typeId);
		assertEquals(null , CategoriesPanel.getSelectedCategory(panel));

		CategoriesPanel.setSelectedCategory(panel , saved);
		CategoriesPanel.getNameField(panel).setText(name + "x");
		CategoriesPanel.getDescriptionField(panel).setText("descriere");
		CategoriesPanel.getSelectedCheckBox(panel).setSelected(false);
		new SaveCategoryAction(panel , panel).actionPerformed(null);
		CategoryRecord edited = find(name + "x");
		assertEquals(saved.id , edited.id);
		assertEquals("descriere" , edited.description);
		assertFalse(edited.deductible);
	}

	@Test
	public void swappedCategoriesExchangeTheirPlaces()
	{
		String name = "swap" + System.nanoTime();
		ItemRecord section = section("sec" + name);
		service.addCategory(section.id , name + "a" , -1 , "" , 1 , false , 0);
		service.addCategory(section.id , name + "b" , -1 , "" , 1 , false , 0);
		CategoryRecord upper = find(name + "a");
		CategoryRecord lower = find(name + "b");
		int upperPosition = upper.position;
		int lowerPosition = lower.position;
		assertTrue(upperPosition < lowerPosition);
		service.swapCategories(upper , lower);
		assertEquals(upperPosition , find(name + "b").position);
		assertEquals(lowerPosition , find(name + "a").position);

		CategoriesPanel panel = new CategoriesPanel();
		panel.doStuff();
		CategoryRecord second = (CategoryRecord) CategoriesPanel.getCategoryRows(panel).getRow(1);
		new MoveCategoryUpListener(new CategoryTableMouseListener(panel) , 1 , second , new JPopupMenu()).actionPerformed(null);
		assertEquals(second.id , ((CategoryRecord) CategoriesPanel.getCategoryRows(panel).getRow(0)).id);
	}

	@Test
	public void theDeleteStatementRemovesACategoryButNotOneWithProducts() throws Exception
	{
		String name = "del" + System.nanoTime();
		ItemRecord section = section("sec" + name);
		int free = service.addCategory(section.id , name + "a" , -1 , "" , 1 , false , 0);
		int used = service.addCategory(section.id , name + "b" , -1 , "" , 1 , false , 0);
		try (PreparedStatement insert = service.transaction.prepare("insert into products (name, id_categorie) values (?, ?)"))
		{
			insert.setString(1 , name);
			insert.setInt(2 , used);
			insert.execute();
			service.transaction.commit();
		}
		PreparedStatement delete = service.getCategoriesDb().deleteCategoryStatement;
		delete.setInt(1 , free);
		delete.execute();
		service.transaction.commit();
		assertEquals(null , find(name + "a"));
		delete.setInt(1 , used);
		try
		{
			delete.execute();
			throw new AssertionError("deleted a category with products");
		}
		catch (SQLException e)
		{
			service.transaction.rollback();
		}
		assertNotNull(find(name + "b"));
	}
}
