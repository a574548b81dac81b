/*
 * The selectable category types (table category_types), each as a SelectableOption whose index is
 * the type's id.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;

public final class OptionService
{
	private static OptionService instance;

	public static synchronized OptionService getInstance()
	{
		if (instance == null)
		{
			instance = new OptionService();
		}
		return instance;
	}

	public Vector getSelectableOptions()
	{
		Vector<SelectableOption> options = new Vector<SelectableOption>();
		DbConnection connection = DatabaseSession.getInstance();
		synchronized (connection)
		{
			try (PreparedStatement statement = connection.prepare("select id, name from category_types order by id");
					ResultSet rs = statement.executeQuery())
			{
				while (rs.next())
				{
					SelectableOption option = new SelectableOption(rs.getString("name") , false , 0.0);
					option.index = rs.getInt("id");
					options.add(option);
				}
				connection.commit();
			}
			catch (SQLException e)
			{
				Logger.logException(this , e);
			}
		}
		return options;
	}
}
