/*
 * Orders IntrariRow objects by location text, ignoring case; a null location throws
 * NullPointerException.
 */
package unnamed;

import java.util.Comparator;

public final class StockLineLocationComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        IntrariRow a1 = (IntrariRow)o1;
        IntrariRow a2 = (IntrariRow)o2;
        return a1.location.compareToIgnoreCase(a2.location);
    }
}
