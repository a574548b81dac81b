/*
 * Orders CategoryRecord objects by name, ignoring case.
 */
package unnamed;

import java.util.Comparator;

public final class RowNameComparator implements Comparator {
	@Override public final int compare(Object o1 , Object o2) {
		// Both arguments must be CategoryRecords with non-null names, or the cast or the
		// comparison throws.
		CategoryRecord p1 = (CategoryRecord) o1;
		CategoryRecord p2 = (CategoryRecord) o2;
		return p1.name.compareToIgnoreCase(p2.name);
	}
}
