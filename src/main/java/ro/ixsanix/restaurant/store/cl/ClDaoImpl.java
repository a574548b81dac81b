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

	// ---- front office: the PDAs' users and the tables' days on the PDAs, vouchers, the choices of a menu option ----

	/** Empties the tables' PDA days (table pda_table_days). */
	public final PreparedStatement clearTable = unnamed.DatabaseSession.getInstance().prepare("delete from pda_table_days");

	/** Adds a day on which the table shows on the PDAs (parameters: table id, day 1..dayCount). */
	public final PreparedStatement insertRow = unnamed.DatabaseSession.getInstance().prepare("insert into pda_table_days (table_id, day) values (?, ?)");

	/** Takes the PDAs from their users (parameters: a user id and a PDA number, -1 for any; -1 and -1 take them all). */
	public final PreparedStatement clearAssignments = unnamed.DatabaseSession.getInstance().prepare(
			"delete from pda_users where ? in (-1, user_id) and ? in (-1, pda_id)");

	/** Gives a PDA to a user (parameters: user id, PDA number). */
	public final PreparedStatement assignRoom = unnamed.DatabaseSession.getInstance().prepare("insert into pda_users (user_id, pda_id) values (?, ?)");

	/** Marks a voucher as used (parameters: the time, its id). */
	public final PreparedStatement consumeVoucherStatement = unnamed.DatabaseSession.getInstance().prepare("update vouchers set consumed_at = ? where id = ?");

	/** The users (UserSelectionRow) with the PDA each one has (flag; 0 none), by name. */
	public synchronized Vector getPdaUsers()
	{
		Vector<unnamed.UserSelectionRow> rows = new Vector<unnamed.UserSelectionRow>();
		try (PreparedStatement statement = connection.prepare("select a.id, a.name, coalesce(min(p.pda_id), 0) as pda from agents a "
				+ "left join pda_users p on p.user_id = a.id where a.active group by a.id, a.name order by a.name");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				unnamed.UserSelectionRow row = new unnamed.UserSelectionRow();
				row.id = rs.getInt("id");
				row.name = rs.getString("name");
				row.flag = rs.getInt("pda");
				rows.add(row);
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		return rows;
	}

	/** The tables (DayMaskRow) with the days (1..dayCount) they show on the PDAs, by name. */
	public synchronized Vector getTableDays(int dayCount)
	{
		Vector<unnamed.DayMaskRow> rows = new Vector<unnamed.DayMaskRow>();
		try (PreparedStatement statement = connection.prepare("select l.id, l.name, d.day from locations l left join pda_table_days d on d.table_id = l.id "
				+ "where l.type = 1 order by l.name, l.id");
				ResultSet rs = statement.executeQuery())
		{
			unnamed.DayMaskRow row = null;
			while (rs.next())
			{
				if (row == null || row.id != rs.getInt("id"))
				{
					row = new unnamed.DayMaskRow();
					row.id = rs.getInt("id");
					row.name = rs.getString("name");
					row.days = new boolean[dayCount];
					rows.add(row);
				}
				int day = rs.getInt("day");
				if (day >= 1 && day <= dayCount)
				{
					row.days[day - 1] = true;
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		return rows;
	}

	/** The voucher of this code, or null. */
	public synchronized unnamed.Voucher findVoucher(String code)
	{
		try (PreparedStatement statement = connection.prepare("select id, value, unique_id, consumed_at from vouchers where code = ?"))
		{
			statement.setString(1 , code);
			unnamed.Voucher voucher = null;
			try (ResultSet rs = statement.executeQuery())
			{
				if (rs.next())
				{
					voucher = new unnamed.Voucher();
					voucher.id = rs.getInt("id");
					voucher.value = rs.getDouble("value");
					voucher.uniqueId = (java.util.UUID) rs.getObject("unique_id");
					voucher.consumedAt = rs.getTimestamp("consumed_at");
					voucher.reference = code;
				}
			}
			connection.commit();
			return voucher;
		}
		catch (SQLException e)
		{
			rollback(e);
			return null;
		}
	}

	/** Issues a voucher of this value under a new code; the voucher, or null when it could not be stored. */
	public synchronized unnamed.Voucher createVoucher(double value)
	{
		try (PreparedStatement statement = connection.prepare("insert into vouchers (code, value) values "
				+ "(lpad(cast(nextval('vouchers_id_seq') as text), 12, '0'), ?) returning id, code, unique_id"))
		{
			statement.setDouble(1 , value);
			unnamed.Voucher voucher = new unnamed.Voucher();
			try (ResultSet rs = statement.executeQuery())
			{
				rs.next();
				voucher.id = rs.getInt("id");
				voucher.reference = rs.getString("code");
				voucher.uniqueId = (java.util.UUID) rs.getObject("unique_id");
				voucher.value = value;
			}
			connection.commit();
			return voucher;
		}
		catch (SQLException e)
		{
			rollback(e);
			return null;
		}
	}

	/** The items of the menus offered as choices of this option (a product): the product each gives, at its price. */
	public synchronized Vector getOptionItems(int optionProductId)
	{
		Vector<MenuItemRow> items = new Vector<MenuItemRow>();
		try (PreparedStatement statement = connection.prepare("select i.id, o.name as option_name, i.price, p.id as product_id, p.name as product, i.quantity "
				+ "from menu_items i join products o on o.id = i.id_option join products p on p.id = i.id_product where i.id_option = ? order by i.id"))
		{
			statement.setInt(1 , optionProductId);
			try (ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					MenuItemRow item = new MenuItemRow();
					item.id = rs.getInt("id");
					item.optionName = rs.getString("option_name");
					item.price = rs.getDouble("price");
					item.productId = rs.getInt("product_id");
					item.productName = rs.getString("product");
					item.label = item.productName;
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
}
