/*
 * Plain data holder for a product's name, unit, price, VAT and stock, ordered case-insensitively
 * by name.
 */
package unnamed;

public final class ProductItem implements Comparable {
	public String name;
	public String unit;
	public double price;
	public double vat;
	public double stock;

	@Override
	public final int compareTo(Object o) {
		// For any object that is not a ProductItem, -1 is returned, so this item counts as the
		// smaller of the two.
		if(!(o instanceof ProductItem))
			return -1;
		ProductItem r = (ProductItem) o;
		return name.compareToIgnoreCase(r.name);
	}
}
