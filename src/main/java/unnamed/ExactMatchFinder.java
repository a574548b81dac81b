/*
 * Returns the index of the first line in the vector that matches the given SaleLine on product,
 * type, weight, amount, applied and active, or -1 if none matches.
 */
package unnamed;

import java.util.Vector;

public final class ExactMatchFinder implements ItemFinder {
    @Override
    public final int indexOf(SaleLine item, Vector items) {
        for(int i = 0; i < items.size(); ++i) {
            SaleLine candidate = (SaleLine)items.elementAt(i);
            boolean matches = false;
            // A null item never matches, so the loop ends with -1.
            if (item != null && item instanceof SaleLine && item != null) {
               SaleLine line = (SaleLine)item;
               // Doubles are compared with ==, so weight and amount must be exactly equal.
               matches = line.productId == candidate.productId && line.typeId == candidate.typeId && line.weight == candidate.weight && line.amount == candidate.amount && line.applied == candidate.applied && line.active == candidate.active;
            }

            if (matches) {
               return i;
            }
         }

         return -1;
      }
}
