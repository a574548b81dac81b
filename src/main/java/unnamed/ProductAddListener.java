/*
 * Turns each chosen product and quantity into an AddressRecord appended to the shared list: name
 * goes in street, id in index, quantity in latitude, with score 1.0 and count -1.
 */
package unnamed;

import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;

final class ProductAddListener implements ProductSelectionListener {
    private Vector list;

    ProductAddListener(Vector list) {
        this.list = list;
    }

    @Override
    public void addProduct(Product product, double quantity) {
        AddressRecord ap = new AddressRecord();
        ap.score = 1.0;
        ap.street = product.getName();
        ap.index = product.getId();
        ap.latitude = quantity;
        ap.count = -1;
        list.add(ap);
    }
}
