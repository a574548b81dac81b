/*
 * The promotions with their targets (tables promotions, promotion_items), read from the database
 * each time they are asked for, and saved; the promotions offered now, and the promotion and client
 * a card code names (table promotion_cards).
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import ro.prinezo.utils.noarch.Formatters;

public final class PromotionManager
{
    private static PromotionManager instance;

    private final DbConnection connection;

    public static synchronized PromotionManager getInstance()
    {
        if (instance == null)
        {
            instance = new PromotionManager(DatabaseSession.getInstance());
        }
        return instance;
    }

    private PromotionManager(DbConnection connection)
    {
        this.connection = connection;
    }

    public synchronized Vector<Promotion> getPromotions()
    {
        Vector<Promotion> promotions = new Vector<Promotion>();
        try (PreparedStatement statement = connection.prepare("select p.id, p.name, p.type, p.validity_type, p.validity_start, p.validity_end, "
                + "p.deleted, i.id as item_id, i.id_section, i.id_category, i.id_product, i.value, i.minimum_value from promotions p "
                + "left join promotion_items i on i.id_promotion = p.id order by p.name, p.id, i.id");
                ResultSet rs = statement.executeQuery())
        {
            Promotion promotion = null;
            while (rs.next())
            {
                if (promotion == null || promotion.id != rs.getInt("id"))
                {
                    promotion = new Promotion();
                    promotion.id = rs.getInt("id");
                    promotion.name = rs.getString("name");
                    promotion.type = rs.getInt("type");
                    int validity = rs.getInt("validity_type");
                    promotion.period = new ValidityPeriod(rs.getTimestamp("validity_start"), rs.getTimestamp("validity_end"), validity,
                            validity >= 1 && validity <= 3 ? PromotionTypeLabels.validityNames[validity - 1] : "");
                    promotion.deleted = rs.getBoolean("deleted");
                    promotions.add(promotion);
                }
                rs.getInt("item_id");
                if (!rs.wasNull())
                {
                    PromotionItem item = new PromotionItem();
                    item.sectionId = idOrAll(rs, "id_section");
                    item.categoryId = idOrAll(rs, "id_category");
                    item.productId = idOrAll(rs, "id_product");
                    item.value = rs.getDouble("value");
                    item.minimumGrade = rs.getDouble("minimum_value");
                    promotion.items.add(item);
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
            catch (SQLException e1)
            {
                Logger.logException(this, e1);
            }
        }
        return promotions;
    }
    /** The id in the column, or -1 (all) for null. */
    private static int idOrAll(ResultSet rs, String column) throws SQLException
    {
        int id = rs.getInt(column);
        return rs.wasNull() ? -1 : id;
    }

    /** The promotions not deleted whose validity holds now: the ones the sale screen offers. */
    public Vector<Promotion> getActivePromotions()
    {
        Vector<Promotion> active = new Vector<Promotion>();
        Date now = new Date();
        for (Promotion promotion : getPromotions())
        {
            ValidityPeriod period = promotion.period;
            String start = period.type == 2 ? Formatters.TIME_FORMAT.format(period.startDate) : null;
            String end = period.type == 2 ? Formatters.TIME_FORMAT.format(period.endDate) : null;
            if (!promotion.deleted && ValidityPeriod.isActive(null, period.type, start, end, now, period.startDate, period.endDate))
            {
                active.add(promotion);
            }
        }
        return active;
    }

    /**
     * Stores a new promotion (id 0, which then gets its id) or the changes of a stored one, with its
     * targets in place of the stored ones; false when it could not be stored.
     */
    public synchronized boolean save(Promotion promotion)
    {
        String sql = promotion.id == 0
                ? "insert into promotions (name, type, validity_type, validity_start, validity_end, deleted) values (?, ?, ?, ?, ?, ?) returning id"
                : "update promotions set name = ?, type = ?, validity_type = ?, validity_start = ?, validity_end = ?, deleted = ? where id = ? returning id";
        try (PreparedStatement statement = connection.prepare(sql);
                PreparedStatement deleteItems = connection.prepare("delete from promotion_items where id_promotion = ?");
                PreparedStatement insertItem = connection.prepare("insert into promotion_items (id_promotion, id_section, id_category, id_product, "
                        + "value, minimum_value) values (?, ?, ?, ?, ?, ?)"))
        {
            ValidityPeriod period = promotion.period;
            statement.setString(1, promotion.name);
            statement.setInt(2, promotion.type);
            statement.setInt(3, period.type);
            statement.setTimestamp(4, period.startDate == null ? null : new Timestamp(period.startDate.getTime()));
            statement.setTimestamp(5, period.endDate == null ? null : new Timestamp(period.endDate.getTime()));
            statement.setBoolean(6, promotion.deleted);
            if (promotion.id != 0)
            {
                statement.setInt(7, promotion.id);
            }
            int id;
            try (ResultSet rs = statement.executeQuery())
            {
                rs.next();
                id = rs.getInt(1);
            }
            deleteItems.setInt(1, id);
            deleteItems.execute();
            for (PromotionItem item : promotion.items)
            {
                insertItem.setInt(1, id);
                insertItem.setObject(2, item.sectionId == -1 ? null : item.sectionId, Types.INTEGER);
                insertItem.setObject(3, item.categoryId == -1 ? null : item.categoryId, Types.INTEGER);
                insertItem.setObject(4, item.productId == -1 ? null : item.productId, Types.INTEGER);
                insertItem.setDouble(5, item.value);
                insertItem.setDouble(6, item.minimumGrade);
                insertItem.execute();
            }
            connection.commit();
            promotion.id = id;
            return true;
        }
        catch (SQLException e)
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
            return false;
        }
    }

    /**
     * The promotion (and client, 0 for none) of the card range that holds this code, or null. Codes
     * are compared without letter case, numbers by their value ("42" is in "0000000040" to "50").
     */
    public synchronized PromotionInfo findCard(String code)
    {
        if (code == null || code.trim().length() == 0)
        {
            return null;
        }
        try (PreparedStatement statement = connection.prepare("select c.id_promotion, c.id_client from promotion_cards c "
                + "join promotions p on p.id = c.id_promotion where not p.deleted "
                + "and lpad(lower(?), 32, '0') between lpad(lower(c.start_code), 32, '0') and lpad(lower(c.stop_code), 32, '0') order by c.id limit 1"))
        {
            statement.setString(1, code.trim());
            PromotionInfo info = null;
            try (ResultSet rs = statement.executeQuery())
            {
                if (rs.next())
                {
                    info = new PromotionInfo();
                    info.promotionId = rs.getInt("id_promotion");
                    info.clientId = rs.getInt("id_client");
                }
            }
            connection.commit();
            return info;
        }
        catch (SQLException e)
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
            return null;
        }
    }
}
