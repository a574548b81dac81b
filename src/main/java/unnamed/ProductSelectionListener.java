/*
 * Told of each product chosen, with its quantity.
 */
package unnamed;

import ro.ixsanix.nomenclatura.Product;

interface ProductSelectionListener
{
	void addProduct(Product product, double quantity);
}
