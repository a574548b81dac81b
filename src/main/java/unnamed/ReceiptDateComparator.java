/*
 * Orders receipt files by ascending date; both arguments must be ReceiptFile objects with non-null
 * dates.
 */
package unnamed;

import java.util.Comparator;

final class ReceiptDateComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        ReceiptFile firstFile = (ReceiptFile) first;
        ReceiptFile secondFile = (ReceiptFile) second;
        return firstFile.date.compareTo(secondFile.date);
    }
}
