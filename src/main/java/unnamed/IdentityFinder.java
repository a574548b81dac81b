/*
 * Uses Vector.indexOf, which compares with SaleLine.equals, not identity.
 */
package unnamed;

import java.util.Vector;

public final class IdentityFinder implements ItemFinder {
    @Override
    public final int indexOf(SaleLine item, Vector items) {
        return items.indexOf(item);
    }
}
