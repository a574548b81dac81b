/*
 * Chooses the product groups (categories) a filtered recipe export takes.
 */
package unnamed;

public interface ProductFilter
{
    boolean accept(ProductGroup group);
}
