/*
 * A row of the stock view: a stock in a warehouse (index is the warehouse id, -1 for all of them)
 * with its category and code, the quantities of the period (opening, received, issued, closing)
 * and the values computed from the sale price and the cost.
 */
package unnamed;

public final class StockRow extends StockRowKey
{
	public String name;
	public int index;
	public String category;
	public String code;
	public double quantity;
	public double price;
	public double priceIn;
	public double totalCost;
	public double stockValue;
	public double value;
	public double variance;
	public double margin;
	public double profit;
	public double openingQuantity;
	public double receivedQuantity;
	public double issuedQuantity;
	public double closingQuantity;
	public double remainder;
	public String notes;
	public String note;
}
