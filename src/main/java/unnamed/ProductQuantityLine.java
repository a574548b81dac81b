/*
 * One transfer line as read from a sheet: product code and quantity, both kept as text.
 */
package unnamed;

public final class ProductQuantityLine {
    String productCode;
    String quantity;
}
