/*
 * Comparator form of SharedHelpers.compareProductsByName, usable wherever a Comparator is
 * required.
 */
package unnamed;

import java.util.Comparator;

public final class ProductNameComparator implements Comparator {
	@Override
	public final int compare(Object o1, Object o2) {
		return SharedHelpers.compareProductsByName(o1, o2);
	}
	
}
