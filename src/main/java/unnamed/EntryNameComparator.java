/*
 * Orders ReportRow objects by code, ignoring case, so "ab" and "AB" compare as equal.
 */
package unnamed;

import java.util.Comparator;

public final class EntryNameComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        ReportRow e1 = (ReportRow)o1;
        ReportRow e2 = (ReportRow)o2;
        return e1.code.compareToIgnoreCase(e2.code);
    }
}
