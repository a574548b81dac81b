/*
 * Puts selected product rows ahead of unselected ones; rows with the same flag compare as equal,
 * so their relative order is left to the sorting algorithm.
 */
package unnamed;

import java.util.Comparator;

/**
 * Order selected rows first
 * 
 */
public final class SelectedFirstComparator implements Comparator {
    public SelectedFirstComparator() {
    }

    @Override
    public final int compare(final Object a, final Object b) {
        ProductRow ra = (ProductRow) a;
        ProductRow rb = (ProductRow) b;

        boolean left = ra.selected;
        boolean right = rb.selected;
        if (left && !right) {
            return -1;
        }

        if (right && !left) {
            return 1;
        }

        return 0;
    }
}
