/*
 * Minimum and maximum values per stock, product, category or section; the boxed ids can be null.
 */
package unnamed;

public final class PriceRecord {
    public Integer stockId;
    public Integer productId;
    public Integer categoryId;
    public Integer sectionId;
    public double minimum;
    public double maximum;
}
