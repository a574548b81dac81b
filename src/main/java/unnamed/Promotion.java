/*
 * A promotion (table promotions): id, name, the products it uses (its targets), its type, its
 * validity and whether it is deleted.
 */
package unnamed;

import java.util.Vector;

public class Promotion
{
    public int id;
    public String name;
    public Vector<PromotionItem> items = new Vector<PromotionItem>();
    /** 1 article, 2 group, 3 global, 4 bill (PromotionTypeLabels). */
    public int type = 3;
    public ValidityPeriod period = new ValidityPeriod(null, null, 3, PromotionTypeLabels.validityNames[2]);
    /** No longer offered. */
    public boolean deleted;

    @Override
    public String toString()
    {
        return name;
    }

    public String getName()
    {
        return name;
    }

    /** The text of the promotion's button. */
    public String getDisplayName()
    {
        return name;
    }
}
