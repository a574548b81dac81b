/*
 * Orders Product objects by name, ignoring case, so "apple" sorts before "Banana"; arguments that
 * are not Product throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import ro.ixsanix.nomenclatura.Product;

public final class ProductNameComparator4 implements Comparator {
    @Override
    public final int compare(Object arg1, Object arg2) {
        final Product product1 = (Product) arg1;
        final Product product2 = (Product) arg2;
        return product1.getName().compareToIgnoreCase(product2.getName());
    }
}
