/*
 * Orders product rows by markup, putting rows whose markup is NaN first, finite markups in
 * ascending order and infinite markups last; two NaN or two infinite markups fall back to a
 * case-insensitive name order.
 */
package unnamed;

import java.util.Comparator;

/**
 * Cost margin order
 * 
 */
public final class CostComparator implements Comparator {
    public CostComparator() {
    }

    @Override
    public final int compare(final Object a, final Object b) {
        ProductRow ra = (ProductRow) a;
        ProductRow rb = (ProductRow) b;

        double ma = ra.markup;
        double mb = rb.markup;

        if (Double.isNaN(ma) && Double.isNaN(mb)) {
            return ra.name.compareToIgnoreCase(rb.name);
        }

        if (Double.isNaN(ma)) {
            return -1;
        }

        if (Double.isNaN(mb)) {
            return 1;
        }

        // Both infinities count as one group, so a positive and a negative infinity are ordered by
        // name, not by sign.
        if (Double.isInfinite(ma) && Double.isInfinite(mb)) {
            return ra.name.compareToIgnoreCase(rb.name);
        }

        if (Double.isInfinite(ma)) {
            return 1;
        }

        if (Double.isInfinite(mb)) {
            return -1;
        }

        // Finite markups compare by their difference.
        return Double.compare(ma, mb);
    }
}
