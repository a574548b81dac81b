/*
 * Orders products by name, case ignored.
 */
package unnamed;

import java.util.Comparator;

import ro.ixsanix.nomenclatura.Product;

public final class ProductComparator implements Comparator<Product>
{
	@Override
	public int compare(Product first , Product second)
	{
		return String.valueOf(first.getName()).compareToIgnoreCase(String.valueOf(second.getName()));
	}
}
