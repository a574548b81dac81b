/*
 * What an imported online-shop product is taken for when the feed does not say: goods (MARFA).
 */
package ro.ixsanix.restaurant.modules.onlineshopproductsimport;

public enum ProductTypeIndication {
	MARFA
}
