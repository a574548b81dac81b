/*
 * A line of a recipe: a stock item (stockId, code = the stock's id) or another product
 * (productId), its name, quantity and unit; id is the stored line's id, itemType 1 for a stock
 * line and 2 for a product line.
 */
package unnamed;

public class RecipeItem2
{
    public int id;
    public int productId;
    public int stockId;
    public int code;
    public int itemType;
    public String name;
    public double quantity;
    public String unit;
    public String note;
}
