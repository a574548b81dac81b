/*
 * The menus in the database (tables menus, menu_items): the menus with their active flag, name,
 * price and VAT, and their items (a recipe as option, a category or a product, price, quantity).
 * The methods commit; deleteMenuItemStmt leaves the commit to its caller.
 */
package ro.ixsanix.restaurant.store.cl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;
import unnamed.DbConnection;
import unnamed.MenuItemRow;
import unnamed.MenuRow;

public class ClDaoImpl
{
	/** Deletes a menu item (parameter: its id). */
	public final PreparedStatement deleteMenuItemStmt;

	private final DbConnection connection;

	public ClDaoImpl(DbConnection connection)
	{
		this.connection = connection;
		deleteMenuItemStmt = connection.prepare("delete from menu_items where id = ?");
	}

	public synchronized Vector getMenus()
	{
		Vector<MenuRow> menus = new Vector<MenuRow>();
		try (PreparedStatement statement = connection.prepare("select id, active, name, price, vat from menus order by id");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				menus.add(menu(rs));
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		return menus;
	}

	/** A new menu; null when it could not be stored. */
	public synchronized MenuRow createMenu(String name , double price , double vat)
	{
		try (PreparedStatement statement = connection.prepare("insert into menus (name, price, vat) values (?, ?, ?) returning id, active, name, price, vat"))
		{
			statement.setString(1 , name);
			statement.setDouble(2 , price);
			statement.setDouble(3 , vat);
			try (ResultSet rs = statement.executeQuery())
			{
				rs.next();
				MenuRow menu = menu(rs);
				connection.commit();
				return menu;
			}
		}
		catch (SQLException e)
		{
			rollback(e);
			return null;
		}
	}

	public synchronized void updateMenu(int menuId , boolean active , String name , double price , double vat)
	{
		try (PreparedStatement statement = connection.prepare("update menus set active = ?, name = ?, price = ?, vat = ? where id = ?"))
		{
			statement.setBoolean(1 , active);
			statement.setString(2 , name);
			statement.setDouble(3 , price);
			statement.setDouble(4 , vat);
			statement.setInt(5 , menuId);
			statement.execute();
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
	}

	/** Deletes the menu with its items. */
	public synchronized void deleteMenu(int menuId)
	{
		try (PreparedStatement statement = connection.prepare("delete from menus where id = ?"))
		{
			statement.setInt(1 , menuId);
			statement.execute();
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
	}

	/** The menu's items (of this option only, unless optionId is -1). */
	public synchronized Vector getMenuItems(int menuId , int optionId)
	{
		Vector<MenuItemRow> items = new Vector<MenuItemRow>();
		try (PreparedStatement statement = connection.prepare("select i.id, o.name as option_name, i.price, c.name as category, p.name as product, i.quantity "
				+ "from menu_items i left join products o on o.id = i.id_option left join categories c on c.id = i.id_category "
				+ "left join products p on p.id = i.id_product where i.id_menu = ? and (? = -1 or i.id_option = ?) order by i.id"))
		{
			statement.setInt(1 , menuId);
			statement.setInt(2 , optionId);
			statement.setInt(3 , optionId);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					MenuItemRow item = new MenuItemRow();
					item.id = rs.getInt("id");
					item.optionName = rs.getString("option_name");
					item.price = rs.getDouble("price");
					item.category = rs.getString("category");
					item.productName = rs.getString("product");
					item.quantity = rs.getDouble("quantity");
					items.add(item);
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		return items;
	}

	/** Adds an item to the menu for the option: a category or a product (the other one is -1). */
	public synchronized void addMenuItem(int menuId , int categoryId , int productId , int optionId , double price , double quantity)
	{
		try (PreparedStatement statement = connection.prepare("insert into menu_items (id_menu, id_category, id_product, id_option, price, quantity) "
				+ "values (?, ?, ?, ?, ?, ?)"))
		{
			statement.setInt(1 , menuId);
			setId(statement , 2 , categoryId);
			setId(statement , 3 , productId);
			setId(statement , 4 , optionId);
			statement.setDouble(5 , price);
			statement.setDouble(6 , quantity);
			statement.execute();
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
	}

	private static void setId(PreparedStatement statement , int index , int id) throws SQLException
	{
		if (id > 0)
		{
			statement.setInt(index , id);
		}
		else
		{
			statement.setNull(index , Types.INTEGER);
		}
	}

	private static MenuRow menu(ResultSet rs) throws SQLException
	{
		MenuRow menu = new MenuRow();
		menu.id = rs.getInt("id");
		menu.menuId = menu.id;
		menu.active = rs.getBoolean("active");
		menu.name = rs.getString("name");
		menu.price = rs.getDouble("price");
		menu.vat = rs.getDouble("vat");
		return menu;
	}

	private void rollback(SQLException e)
	{
		Logger.logException(this , e);
		try
		{
			connection.rollback();
		}
		catch (SQLException e1)
		{
			Logger.logException(this , e1);
		}
	}
}
