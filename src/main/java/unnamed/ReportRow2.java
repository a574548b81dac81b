/*
 * Plain row of report values for a stock item: ids, level, descriptive text, price, quantity and
 * total.
 */
package unnamed;

public final class ReportRow2 {
    public int stockId;
    public int level;
    public String name;
    public String code;
    public String unit;
    public double price;
    public int quantity;
    public double total;
}
