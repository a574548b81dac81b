/*
 * Orders issued invoices by date, earliest first; equal dates compare as 0.
 */
package unnamed;

import java.util.Comparator;

public final class DateComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        IssuedInvoice firstInvoice = (IssuedInvoice)first;
        IssuedInvoice secondInvoice = (IssuedInvoice)second;
        // Both elements must be IssuedInvoice with a non-null date, or the cast or the before call
        // throws.
        if (firstInvoice.date.before(secondInvoice.date)) {
            return -1;
        } else if (firstInvoice.date.after(secondInvoice.date)) {
            return 1;
        } else {
            return 0;
        }

    }
}
