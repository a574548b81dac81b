/*
 * A target of a promotion (table promotion_items): a section, a category and a product, each -1
 * for all of them, with the value the promotion gives and the bill's minimum value.
 */
package unnamed;

public class PromotionItem
{
    public int productId = -1;
    public int sectionId = -1;
    public int categoryId = -1;
    public double value;
    public double minimumGrade;
}
