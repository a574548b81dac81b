package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.event.MouseEvent;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixsanix.restaurant.gui.admin.meniuri.AddMeniuPanel;
import ro.ixsanix.restaurant.gui.admin.meniuri.MeniuriPanel;
import ro.ixsanix.restaurant.logic.RestLogic;

/** Menus: the list with its active switch, building a menu from its items, deleting items and menus. */
public class MenusTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		TestProgram.start();
	}

	private static void select(javax.swing.JComboBox combo , String text)
	{
		for (int i = 0; i < combo.getItemCount(); i++)
		{
			if (String.valueOf(combo.getItemAt(i)).equals(text))
			{
				combo.setSelectedIndex(i);
			}
		}
	}

	@Test
	public void aMenuIsMadeByItsFirstItemSwitchedOffAndDeletedWithItsItems() throws Exception
	{
		String name = "men" + System.nanoTime();
		int category = RecipeEditorTest.category("c" + name);
		int pizza = RecipeEditorTest.recipe(name , category , 30);
		RecipeEditorTest.recipe(name + "cola" , category , 8);
		MeniuriPanel list = new MeniuriPanel();
		list.doStuff();
		AddMeniuPanel panel = new AddMeniuPanel();
		panel.doStuff();
		for (int i = 0; i < AddMeniuPanel.getRecipesCombo(panel).getItemCount(); i++)
		{
			if (((RecipeItem) AddMeniuPanel.getRecipesCombo(panel).getItemAt(i)).productId == pizza)
			{
				AddMeniuPanel.getRecipesCombo(panel).setSelectedIndex(i);
			}
		}
		select(AddMeniuPanel.getCategoryCombo(panel) , "c" + name);
		AddMeniuPanel.getPriceField(panel).setText("x");
		List<String> messages = DialogAnswers.run(() -> new AddMenuItemAction(panel).actionPerformed(null) , "ok");
		assertEquals("[Pret incorect]" , messages.toString());
		assertNull(AddMeniuPanel.getCurrentMenu(panel));

		AddMeniuPanel.getPriceField(panel).setText("5");
		new AddMenuItemAction(panel).actionPerformed(null);
		select(AddMeniuPanel.getProductsCombo(panel) , name + "cola");
		AddMeniuPanel.getPriceField(panel).setText("4");
		AddMeniuPanel.getQuantityField(panel).setText("2");
		new AddMenuItemAction(panel).actionPerformed(null);
		MenuRow menu = AddMeniuPanel.getCurrentMenu(panel);
		java.util.Vector items = RestLogic.getInstance().getMenuItems(menu.menuId , -1);
		assertEquals(2 , items.size());
		MenuItemRow first = (MenuItemRow) items.get(0);
		assertEquals(name , first.optionName);
		assertEquals("c" + name , first.category);
		assertEquals(name + "cola" , ((MenuItemRow) items.get(1)).productName);
		assertEquals(2 , ((MenuItemRow) items.get(1)).quantity , 0.001);

		ObjectTableModel menus = MeniuriPanel.getModel(list);
		int row = menus.data.indexOf(menus.data.stream().filter(m -> ((MenuRow) m).menuId == menu.menuId).findFirst().get());
		menus.setValueAt(Boolean.FALSE , row , 1);
		MenuRow stored = (MenuRow) RestLogic.getInstance().getMenus().stream().filter(m -> ((MenuRow) m).menuId == menu.menuId).findFirst().get();
		assertFalse(stored.active);

		MenuItemListPanel itemsPanel = AddMeniuPanel.getItemsPanel(panel);
		MouseEvent click = new MouseEvent(itemsPanel.table , MouseEvent.MOUSE_PRESSED , 0 , 0 , 5 , 5 , 2 , false);
		DialogAnswers.run(() -> new MenuItemDeleteListener(itemsPanel).mousePressed(click) , "yes");
		assertEquals(1 , RestLogic.getInstance().getMenuItems(menu.menuId , -1).size());

		DialogAnswers.run(() -> new DeleteMenuAction(panel , panel).actionPerformed(null) , "yes");
		assertNull(AddMeniuPanel.getCurrentMenu(panel));
		assertFalse(RestLogic.getInstance().getMenus().stream().anyMatch(m -> ((MenuRow) m).menuId == menu.menuId));
		assertEquals(0 , RecipeEditorTest.number("select count(*) from menu_items where id_menu = ?" , menu.menuId) , 0);
	}
}
