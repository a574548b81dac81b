/*
 * The dates the reports start from: the start of the program's records (the first order stored),
 * today when there is none yet.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import ro.prinezo.utils.noarch.Logger;

public final class DateSettings
{
	private static DateSettings instance;

	public static synchronized DateSettings getInstance()
	{
		if (instance == null)
		{
			instance = new DateSettings();
		}
		return instance;
	}

	/** The day of the first order stored, today when there is none. */
	public Date getStartDate()
	{
		DbConnection connection = DatabaseSession.getInstance();
		try (PreparedStatement statement = connection.prepare("select min(opened) from orders"))
		{
			Date start = null;
			try (ResultSet rs = statement.executeQuery())
			{
				if (rs.next())
				{
					start = rs.getTimestamp(1);
				}
			}
			connection.commit();
			return DateUtils.startOfDay(start == null ? new Date() : start);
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
			return DateUtils.startOfDay(new Date());
		}
	}
}
