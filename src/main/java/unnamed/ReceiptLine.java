package unnamed;

/**
 * One receipt line; its name, quantity and price are matched against bill items.
 */
public final class ReceiptLine {
    String name;
    double quantity;
    double price;

    public ReceiptLine(String name, double quantity, double price) {
        this.name = name;
        this.quantity = quantity;
        this.price = price;
    }
}
