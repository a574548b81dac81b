/*
 * Orders issued invoices by reference number, ignoring case, with invoices that have no reference
 * placed first and ordered among themselves by number and series.
 */
package unnamed;

import java.util.Comparator;

public final class GroupComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        IssuedInvoice firstInvoice = (IssuedInvoice)first;
        IssuedInvoice secondInvoice = (IssuedInvoice)second;
        String firstReference = firstInvoice.referenceNumber;
        String secondReference = secondInvoice.referenceNumber;
        // entries without a reference number come first
        if ((firstReference == null) && (secondReference != null)) {
            return -1;
        } else {
            if ((firstReference != null) && (secondReference == null)) {
                return 1;
            } else {
                // When both references are null, the number-and-series text decides, so these
                // entries still get a definite order.
                if ((firstReference == null) && (secondReference == null)) {
                    return firstInvoice.getNumberAndSeries().compareToIgnoreCase(secondInvoice.getNumberAndSeries());
                }

                // Reached only when both references are non-null, so compareToIgnoreCase never
                // receives null here.
                return firstReference.compareToIgnoreCase(secondReference);
            }
        }
    }
}
