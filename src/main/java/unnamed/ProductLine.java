/*
 * Holds one product line in public mutable fields, all set by the constructor.
 */
package unnamed;

public final class ProductLine {
    public String name;
    public String code;
    public String unit;
    public double price;
    public double quantity;
    public String label;

    /**
     * The arguments come in the order name, code, price, label, unit, quantity, which differs from
     * the field order. Callers must follow this signature.
     */
    public ProductLine(String name, String code, double price, String label, String unit, double quantity) {
        this.name = name;
        this.code = code;
        this.price = price;
        this.label = label;
        this.unit = unit;
        this.quantity = quantity;

    }
}
