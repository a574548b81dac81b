/*
 * Orders bills alphabetically by label, ignoring case; both arguments must be Bill objects with
 * non-null labels.
 */
package unnamed;

import java.util.Comparator;

final class BillLabelComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Bill firstBill = (Bill) first;
        Bill secondBill = (Bill) second;
        return firstBill.label.compareToIgnoreCase(secondBill.label);
    }
}
