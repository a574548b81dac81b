/*
 * Orders ReportRow objects by name, ignoring case; a null name throws NullPointerException.
 */
package unnamed;

import java.util.Comparator;

public final class EntryDescriptionComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        ReportRow e1 = (ReportRow)o1;
        ReportRow e2 = (ReportRow)o2;
        return e1.name.compareToIgnoreCase(e2.name);
    }
}
