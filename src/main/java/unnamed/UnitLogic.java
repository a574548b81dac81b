/*
 * The units of measure (table units), read on first use and kept.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;

public final class UnitLogic
{
	private static UnitLogic instance;

	private final DbConnection connection;
	private final Vector<UnitRecord> units = new Vector<UnitRecord>();

	public static synchronized UnitLogic getInstance()
	{
		if (instance == null)
		{
			instance = new UnitLogic(DatabaseSession.getInstance());
		}
		return instance;
	}

	private UnitLogic(DbConnection connection)
	{
		this.connection = connection;
		reload();
	}

	public synchronized void reload()
	{
		units.clear();
		try (PreparedStatement statement = connection.prepare("select id, name from units order by name");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				UnitRecord unit = new UnitRecord();
				unit.id = rs.getInt("id");
				unit.name = rs.getString("name");
				units.add(unit);
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
	}

	/** The unit with this id, or null. */
	public synchronized UnitRecord getUnit(Integer id)
	{
		for (UnitRecord unit : units)
		{
			if (unit.id == id.intValue())
			{
				return unit;
			}
		}
		return null;
	}

	/** The units, in name order. */
	public synchronized Vector getUnits()
	{
		return new Vector<UnitRecord>(units);
	}

	/** Deletes the unit and commits, then reads the units again; a unit still in use stays (the refusal is logged). */
	public synchronized void delete(UnitRecord unit)
	{
		try (PreparedStatement statement = connection.prepare("delete from units where id = ?"))
		{
			statement.setInt(1 , unit.id);
			statement.execute();
			connection.commit();
		}
		catch (SQLException e)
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
		reload();
	}

	/** The unit of this name (case and outer blanks ignored), or null. */
	public synchronized UnitRecord findByName(String name)
	{
		for (UnitRecord unit : units)
		{
			if (unit.name.trim().equalsIgnoreCase(name.trim()))
			{
				return unit;
			}
		}
		return null;
	}

	/** Adds the unit and commits, then reads the units again. */
	public synchronized void create(String name)
	{
		try
		{
			connection.execute("insert into units (name) values (?)" , name.trim());
			connection.commit();
		}
		catch (SQLException e)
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
		reload();
	}
}
