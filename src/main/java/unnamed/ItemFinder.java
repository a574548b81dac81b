/*
 * Way of finding a SaleLine's index in a vector of lines.
 */
package unnamed;

import java.util.Vector;

public interface ItemFinder {
    int indexOf(SaleLine item, Vector items);
}
