/*
 * Orders IntrariRow objects by serial, ignoring case, comparing character by character, so "S10"
 * precedes "S9".
 */
package unnamed;

import java.util.Comparator;

public final class StockLineSerialComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        IntrariRow a1 = (IntrariRow)o1;
        IntrariRow a2 = (IntrariRow)o2;
        return a1.serial.compareToIgnoreCase(a2.serial);
    }
}
