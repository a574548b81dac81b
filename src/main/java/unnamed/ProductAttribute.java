/*
 * An attribute of a product (table attributes) with the product's value for it (table
 * product_attributes); the value is empty when the product has none.
 */
package unnamed;

public class ProductAttribute
{
    public int id;
    public String name;
    public String value;
}
