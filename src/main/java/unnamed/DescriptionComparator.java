/*
 * Orders issued invoices alphabetically by their combined number-and-series text, ignoring case.
 */
package unnamed;

import java.util.Comparator;

public final class DescriptionComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        IssuedInvoice firstInvoice = (IssuedInvoice)first;
        IssuedInvoice secondInvoice = (IssuedInvoice)second;
        return firstInvoice.getNumberAndSeries().compareToIgnoreCase(secondInvoice.getNumberAndSeries());
    }
}
