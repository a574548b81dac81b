/*
 * Chooses the products (as FilterItem) a filtered recipe export takes.
 */
package unnamed;

public interface ItemFilter
{
    boolean accept(FilterItem item);
}
