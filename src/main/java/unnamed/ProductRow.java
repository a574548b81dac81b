package unnamed;

/**
 * Product data row.
 *
 */
public final class ProductRow {
	/** The product PLU. */
	public int plu = -1;

	/** The product department. */
	public int department = -1;

	/** The product quantity. */
	public int quantity;

	/** The product status. */
	public int status;

	/** The product priority. */
	public int priority = 1;

	/** The product name. */
	public String productName;

	/** The product description. */
	public String description;

	/** The product price . */
	public double price;

	/** The product tax. */
	public double tax;

	/** The product discount. */
	public double discount;

	/** <code>true</code> if the product is active. */
	public boolean active;

	/** The product label. */
	public String label;

	/** The product weight. */
	public double weight;

	/** A row of the prices report: the product (id and productId), its stock or own price key, texts, markup, last cost, print mark. */
	public int id, productId, stockId, restId;
	public String name, barcode, internalCode;
	public double markup, lastCost;
	public boolean selected;
}
