/*
 * Holds a parsed receipt: ReceiptMatcher compares its total and its lines against each candidate
 * bill.
 */
package unnamed;

import java.util.Vector;

public final class ReceiptSummary {
    public double total;
    public Vector<ReceiptLine> lines = new Vector<ReceiptLine>();
    public Vector<ProductEntry> entries = new Vector<ProductEntry>();
}
