/*
 * An empty holder type; ReceiptSummary keeps a list of these next to its receipt lines.
 */
package unnamed;

public final class ProductEntry {
}
