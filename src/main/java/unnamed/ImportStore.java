/*
 * The rows the imports of the actions screen look up or create: units, stocks, categories and
 * products by name or internal code, in the program's database (committed by the caller).
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

final class ImportStore
{
	private ImportStore()
	{
	}

	static int findOrCreate(String selectSql, String insertSql, Object... values) throws SQLException
	{
		DbConnection db = DatabaseSession.getInstance();
		try (PreparedStatement find = db.prepare(selectSql))
		{
			find.setObject(1 , values[0]);
			try (ResultSet rs = find.executeQuery())
			{
				if (rs.next())
				{
					return rs.getInt(1);
				}
			}
		}
		return insert(insertSql , values);
	}

	/** Inserts the row, giving its id. */
	static int insert(String insertSql, Object... values) throws SQLException
	{
		try (PreparedStatement insert = DatabaseSession.getInstance().prepare(insertSql + " returning id"))
		{
			for (int i = 0; i < values.length; i++)
			{
				insert.setObject(i + 1 , values[i]);
			}
			try (ResultSet rs = insert.executeQuery())
			{
				rs.next();
				return rs.getInt(1);
			}
		}
	}

	static Integer unit(String name) throws SQLException
	{
		if (name == null || name.trim().length() == 0)
		{
			return null;
		}
		return findOrCreate("select id from units where lower(name) = lower(?)" , "insert into units (name) values (?)" , name.trim());
	}

	static int stock(String name, String unit) throws SQLException
	{
		return findOrCreate("select id from stocks where lower(name) = lower(?)" , "insert into stocks (name, id_unit) values (?, ?)" , name.trim() , unit(unit));
	}

	static Integer category(String name) throws SQLException
	{
		if (name == null || name.trim().length() == 0)
		{
			return null;
		}
		return findOrCreate("select id from categories where lower(name) = lower(?)" , "insert into categories (name) values (?)" , name.trim());
	}

	/** The product of that internal code, created with the name when there is none. */
	static int product(int code, String name) throws SQLException
	{
		return findOrCreate("select id from products where cod = ? order by id" , "insert into products (cod, name) values (?, ?)" , code , name.trim());
	}

	static int update(String sql, Object... values) throws SQLException
	{
		try (PreparedStatement st = DatabaseSession.getInstance().prepare(sql))
		{
			for (int i = 0; i < values.length; i++)
			{
				st.setObject(i + 1 , values[i]);
			}
			return st.executeUpdate();
		}
	}

	static void rollback()
	{
		try
		{
			DatabaseSession.getInstance().rollback();
		}
		catch (SQLException e)
		{
			ro.prinezo.utils.noarch.Logger.logException(ImportStore.class , e);
		}
	}
}
