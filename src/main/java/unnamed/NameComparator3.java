/*
 * Orders issued invoices alphabetically by client name, ignoring case; a null client name on
 * either side throws.
 */
package unnamed;

import java.util.Comparator;

public final class NameComparator3 implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        IssuedInvoice firstInvoice = (IssuedInvoice)first;
        IssuedInvoice secondInvoice = (IssuedInvoice)second;
        return firstInvoice.clientName.compareToIgnoreCase(secondInvoice.clientName);
    }
}
