/*
 * A product as the filters of a recipe export see it: id, code, name, price and its category.
 */
package unnamed;

public class FilterItem
{
    public int productId;
    public int code;
    public String name;
    public double price;
    public int categoryId;
}
