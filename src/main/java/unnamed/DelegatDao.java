/*
 * The identity cards of the company clients' delegates (table identity_cards), written on the
 * client connection; the caller commits.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

public final class DelegatDao
{
	private final DbConnection connection;

	/** The id of the card inserted last (createDelegat's -1). */
	int lastCardId;

	DelegatDao(DbConnection connection)
	{
		this.connection = connection;
	}

	/** Inserts the delegate's identity card (the dates are when it was added); gives its id. */
	public int insertDelegat(String serie , String cnp , String numar , String sectia , Date added , Date changed) throws SQLException
	{
		try (PreparedStatement statement = connection.prepare("insert into identity_cards (seria, numarul, sectia, cnp) values (?, ?, ?, ?) returning id"))
		{
			statement.setString(1 , serie);
			statement.setString(2 , numar);
			statement.setString(3 , sectia);
			statement.setString(4 , cnp);
			try (ResultSet rs = statement.executeQuery())
			{
				rs.next();
				lastCardId = rs.getInt(1);
				return lastCardId;
			}
		}
	}
}
