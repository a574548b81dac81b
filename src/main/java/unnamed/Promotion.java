/*
 * A promotion (table promotions): id, name and the products it uses.
 */
package unnamed;

import java.util.Vector;

public class Promotion
{
    public int id;
    public String name;
    public Vector<PromotionItem> items = new Vector<PromotionItem>();

    public String getName()
    {
        return name;
    }
}
