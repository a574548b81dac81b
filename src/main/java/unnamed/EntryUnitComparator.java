/*
 * Orders ReportRow objects by invoiceDate as text, ignoring case, so "10.01" sorts before "9.01".
 */
package unnamed;

import java.util.Comparator;

public final class EntryUnitComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        ReportRow e1 = (ReportRow)o1;
        ReportRow e2 = (ReportRow)o2;
        return e1.invoiceDate.compareToIgnoreCase(e2.invoiceDate);
    }
}
