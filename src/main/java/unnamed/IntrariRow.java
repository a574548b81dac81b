/*
 * One row of the goods entries report (a NIR line): the product's name and category, the text
 * columns 1, 2, 3 and 5 and the number columns 6 to 13 (see IntrariReport.COLUMN_NAMES); the other
 * fields are those of a stock line (id, code, unit, serial, note, location, prices and limits).
 */
package unnamed;

public final class IntrariRow
{
	public String name;
	public String category;
	public String column1Text;
	public String column2Text;
	public String column3Text;
	public String column5Text;
	public double column6Value;
	public double column7Value;
	public double column8Value;
	public double column9Value;
	public double column10Value;
	public double column11Value;
	public double column12Value;
	public double column13Value;

	public int id;
	public String code;
	public String unit;
	public String serial;
	public String note;
	public String location;
	public double unitPrice;
	public double stock;
	public double totalValue;
	public double lastPrice;
	public double averageCost;
	public double minStock;
	public double maxStock;
	public double reorderQuantity;
}
