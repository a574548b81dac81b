/*
 * The expense types (table rubrics, kind C), read each time they are asked for, in id order.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;

public final class RubricRegistry
{
	private static RubricRegistry instance;

	public static synchronized RubricRegistry getInstance()
	{
		if (instance == null)
		{
			instance = new RubricRegistry();
		}
		return instance;
	}

	public List getRubrics()
	{
		Vector<Rubric> rubrics = new Vector<Rubric>();
		DbConnection connection = DatabaseSession.getInstance();
		try (PreparedStatement statement = connection.prepare("select id, name, account from rubrics where kind = 'C' order by id");
				ResultSet rs = statement.executeQuery())
		{
			while (rs.next())
			{
				Rubric rubric = new Rubric();
				rubric.id = rs.getInt(1);
				rubric.name = rs.getString(2);
				rubric.account = rs.getString(3);
				rubrics.add(rubric);
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this , e);
		}
		return rubrics;
	}
}
