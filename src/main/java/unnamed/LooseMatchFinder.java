/*
 * Like ExactMatchFinder, but matches only on product, type, amount and weight, ignoring applied
 * and active. Returns the first index, or -1.
 */
package unnamed;

import java.util.Vector;

public final class LooseMatchFinder implements ItemFinder {
    @Override
    public final int indexOf(SaleLine item, Vector items) {
        for(int i = 0; i < items.size(); ++i) {
            SaleLine candidate = (SaleLine)items.elementAt(i);
            boolean matches = false;
            // A null item never matches, so the result is -1.
            if (item != null && item instanceof SaleLine && item != null) {
               SaleLine line = (SaleLine)item;
               matches = line.productId == candidate.productId && line.typeId == candidate.typeId && line.amount == candidate.amount && line.weight == candidate.weight;
            }

            if (matches) {
               return i;
            }
         }

         return -1;
      }
}
