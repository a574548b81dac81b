/*
 * Orders IntrariRow objects by code, ignoring case; any other argument type throws
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class StockLineCodeComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        IntrariRow a1 = (IntrariRow)o1;
        IntrariRow a2 = (IntrariRow)o2;
        return a1.code.compareToIgnoreCase(a2.code);
    }
}
