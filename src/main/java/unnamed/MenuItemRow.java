/*
 * An item of a menu (table menu_items): the recipe offered as option, the category or the product
 * it applies to, its price and quantity.
 */
package unnamed;

public class MenuItemRow
{
    public int id;
    public String optionName;
    public double price;
    public String category;
    public String productName;
    public double quantity;

    /** An item offered as a choice of its option: the product it gives and its caption. */
    public int productId;
    public String label;
}
