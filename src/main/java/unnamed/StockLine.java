/*
 * A quantity of a product in a stock, with an id. Stock and product start at -1, while id and
 * quantity start at 0; toString lists all four fields.
 */
package unnamed;

public final class StockLine {
    public int id;
    public int stock;
    public int product;
    public double quantity;
    public int stockId, unitId, lineId;
    public double price;
    public String unitCode;

    public StockLine() {
        this.stock = -1;
        this.product = -1;
    }

    @Override
    public final String toString() {
        return " id " + this.id + " stock : " + this.stock + " product : " + this.product + " quantity : " + this.quantity;
    }
}
