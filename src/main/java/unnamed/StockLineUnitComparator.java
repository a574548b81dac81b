/*
 * Orders IntrariRow objects by unit, ignoring case, so "Kg" and "kg" compare as equal.
 */
package unnamed;

import java.util.Comparator;

public final class StockLineUnitComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        IntrariRow a1 = (IntrariRow)o1;
        IntrariRow a2 = (IntrariRow)o2;
        return a1.unit.compareToIgnoreCase(a2.unit);
    }
}
