/*
 * Orders ReportRow objects by invoiceNumber, ignoring case; a non-ReportRow argument throws
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class EntryCodeComparator implements Comparator {    
    @Override
    public int compare(Object o1, Object o2) {
        ReportRow e1 = (ReportRow)o1;
        ReportRow e2 = (ReportRow)o2;
        return e1.invoiceNumber.compareToIgnoreCase(e2.invoiceNumber);
    }
}
