/*
 * Orders product rows alphabetically by name, ignoring letter case; rows whose names differ only
 * in case compare as equal.
 */
package unnamed;

import java.util.Comparator;

/**
 * Order by name, ignoring case
 * 
 */
public final class NameComparator implements Comparator {
    public NameComparator() {
    }

    @Override
    public final int compare(final Object a, final Object b) {
        ProductRow ra = (ProductRow) a;
        ProductRow rb = (ProductRow) b;
        return (ra.name.compareToIgnoreCase(rb.name));
    }
}
