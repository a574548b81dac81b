/*
 * The clients' debts: what is still unpaid (total less paid) of each of the client's orders of the
 * given status (1: the orders left open on the client), dated by the order's opening.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;

public final class DebtManager
{
	private static DebtManager instance;

	private final DbConnection connection = DatabaseSession.getInstance();

	public static synchronized DebtManager instance()
	{
		if (instance == null)
		{
			instance = new DebtManager();
		}
		return instance;
	}

	private DebtManager()
	{
	}

	public synchronized Vector getDebts(int clientId, int status)
	{
		Vector<Payment> debts = new Vector<Payment>();
		try (PreparedStatement select = connection.prepare("select opened, total - paid from orders where id_client = ? and status = ? and total > paid order by opened"))
		{
			select.setInt(1, clientId);
			select.setInt(2, status);
			try (ResultSet rs = select.executeQuery())
			{
				while (rs.next())
				{
					Payment debt = new Payment();
					debt.date = rs.getTimestamp(1);
					debt.amount = rs.getDouble(2);
					debts.add(debt);
				}
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			Logger.logException(this, e);
			try
			{
				connection.rollback();
			}
			catch (SQLException ignored)
			{
				Logger.logException(this, ignored);
			}
		}
		return debts;
	}
}
