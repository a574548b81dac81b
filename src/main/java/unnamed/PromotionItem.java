/*
 * A product a promotion uses (table promotion_items); productId is -1 when the item names no
 * product.
 */
package unnamed;

public class PromotionItem
{
    public int productId = -1;
}
