/*
 * Vector of entries with an index, key, text and size. hasEntryWithKey checks whether any entry's
 * text equals the given name.
 */
package unnamed;

import java.util.Iterator;
import java.util.Vector;

public final class NamedItemList {
    public Vector entries;
    public int index;
    public String key;
    public String text;
    public int size;

    public final boolean hasEntryWithKey(String name) {
        boolean found = false;
        Iterator iterator = this.entries.iterator();

        // Stops at the first match. Each entry must be an AddressExtraDetails, and name must be
        // non-null whenever entries is non-empty; empty entries give false.
        while(iterator.hasNext() && !(found = name.equals(((AddressExtraDetails)iterator.next()).name))) {
        }

        return found;
    }
}
