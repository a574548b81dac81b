package unnamed;

import java.util.Comparator;

/**
 * Order by price
 * 
 */
public final class PriceComparator implements Comparator {
    public PriceComparator() {
    }

    @Override
    public final int compare(final Object a, final Object b) {
        ProductRow ra = (ProductRow) a;
        ProductRow rb = (ProductRow) b;
        // The order comes from the sign of the price difference.
        return Double.compare(ra.price, rb.price);
    }
}
