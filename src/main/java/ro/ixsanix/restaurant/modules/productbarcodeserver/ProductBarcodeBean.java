/*
 * A product as the barcode server answers it: the barcode asked, the product's id, name and price.
 */
package ro.ixsanix.restaurant.modules.productbarcodeserver;

public class ProductBarcodeBean
{
	public String barcode;
	public int id;
	public String name;
	public double price;
}
