/*
 * The statements on the promotions' own tables: the instant prizes (premii_instant: insert with
 * name, value, days; delete by id) and the client card ranges (promotion_cards: delete by id), the
 * reads of both, the card inserts and changes and the promotion found by name. The reads end their
 * unit of work; the writes leave it to the caller.
 */
package ro.ixsanix.promo.db;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;
import unnamed.DbConnection;
import unnamed.Premium;
import unnamed.PromoCard;
import unnamed.PromotionRecord;

public class PromotionsImpl
{
	public final PreparedStatement insertPremiumStatement;
	public final PreparedStatement deletePremiumStatement;
	public final PreparedStatement deleteCardStatement;
	private final PreparedStatement premiumsStatement;
	private final PreparedStatement cardsStatement;
	private final PreparedStatement insertCardStatement;
	private final PreparedStatement updateCardStatement;
	private final PreparedStatement findByNameStatement;
	private final DbConnection connection;

	public PromotionsImpl(DbConnection connection)
	{
		this.connection = connection;
		insertPremiumStatement = connection.prepare("insert into premii_instant (name, value, days) values (?, ?, ?)");
		deletePremiumStatement = connection.prepare("delete from premii_instant where id = ?");
		deleteCardStatement = connection.prepare("delete from promotion_cards where id = ?");
		premiumsStatement = connection.prepare("select id, name, value, days from premii_instant order by name, id");
		cardsStatement = connection.prepare("select c.id, c.id_client, c.id_promotion, c.start_code, c.stop_code, p.name as promotion, "
				+ "coalesce(j.company_name, trim(f.lastname || ' ' || coalesce(f.firstname, ''))) as client from promotion_cards c "
				+ "join promotions p on p.id = c.id_promotion left join pers_fizice f on f.client_id = c.id_client "
				+ "left join pers_juridice j on j.client_id = c.id_client order by p.name, c.start_code, c.id");
		insertCardStatement = connection.prepare("insert into promotion_cards (id_client, id_promotion, start_code, stop_code) values (?, ?, ?, ?)");
		updateCardStatement = connection.prepare("update promotion_cards set start_code = ?, stop_code = ? where id = ?");
		findByNameStatement = connection.prepare("select id, name from promotions where lower(name) = lower(trim(?)) order by deleted, id limit 1");
	}

	public synchronized Vector<Premium> getPremiums()
	{
		Vector<Premium> premiums = new Vector<Premium>();
		try (ResultSet rs = premiumsStatement.executeQuery())
		{
			while (rs.next())
			{
				Premium premium = new Premium();
				premium.id = rs.getInt("id");
				premium.name = rs.getString("name");
				premium.value = rs.getDouble("value");
				premium.days = rs.getInt("days");
				premiums.add(premium);
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		return premiums;
	}

	public synchronized Vector<PromoCard> getCards()
	{
		Vector<PromoCard> cards = new Vector<PromoCard>();
		try (ResultSet rs = cardsStatement.executeQuery())
		{
			while (rs.next())
			{
				PromoCard card = new PromoCard();
				card.id = rs.getInt("id");
				card.clientId = rs.getInt("id_client");
				card.promotionId = rs.getInt("id_promotion");
				card.clientName = rs.getString("client");
				card.promotionName = rs.getString("promotion");
				card.startCode = rs.getString("start_code");
				card.stopCode = rs.getString("stop_code");
				cards.add(card);
			}
			connection.commit();
		}
		catch (SQLException e)
		{
			rollback(e);
		}
		return cards;
	}

	/** Adds the card range of the promotion, for the client (none for -1 or 0). */
	public synchronized void insertCard(int clientId, int promotionId, String start, String stop) throws SQLException
	{
		insertCardStatement.setObject(1, clientId > 0 ? Integer.valueOf(clientId) : null, Types.INTEGER);
		insertCardStatement.setInt(2, promotionId);
		insertCardStatement.setString(3, start.trim());
		insertCardStatement.setString(4, stop.trim());
		insertCardStatement.execute();
	}

	public synchronized void updateCard(PromoCard card) throws SQLException
	{
		updateCardStatement.setString(1, card.startCode);
		updateCardStatement.setString(2, card.stopCode);
		updateCardStatement.setInt(3, card.id);
		updateCardStatement.execute();
	}

	/** The promotion of this name (letter case ignored; one not deleted first), or null. */
	public synchronized PromotionRecord findByName(String name) throws SQLException
	{
		findByNameStatement.setString(1, name == null ? "" : name);
		try (ResultSet rs = findByNameStatement.executeQuery())
		{
			if (!rs.next())
			{
				return null;
			}
			PromotionRecord record = new PromotionRecord();
			record.id = rs.getInt("id");
			record.name = rs.getString("name");
			return record;
		}
	}

	/** Rolls back after a failed read; a failing rollback is only logged. */
	public void rollback(SQLException e)
	{
		Logger.logException(this, e);
		try
		{
			connection.rollback();
		}
		catch (SQLException e1)
		{
			Logger.logException(this, e1);
		}
	}
}
