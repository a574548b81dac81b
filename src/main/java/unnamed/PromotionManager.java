/*
 * The promotions with the products they use (tables promotions, promotion_items), read from the
 * database each time they are asked for.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;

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
        try (PreparedStatement statement = connection.prepare("select p.id, p.name, i.id_product from promotions p "
                + "left join promotion_items i on i.id_promotion = p.id order by p.name, p.id");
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
                    promotions.add(promotion);
                }
                int productId = rs.getInt("id_product");
                if (!rs.wasNull())
                {
                    PromotionItem item = new PromotionItem();
                    item.productId = productId;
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
}
