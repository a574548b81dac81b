/*
 * Holds one category line of the invoiced and collected report: a label, two totals and further
 * amounts read by index.
 */
package unnamed;

import java.util.Vector;

public class CategoryRow {
  String label;

  double invoicedTotal;

  double collectedTotal;

  private Vector<Double> values;

  public CategoryRow(String label, double invoicedTotal, double collectedTotal,
                     Vector values) {
    this.label = label;
    this.invoicedTotal = invoicedTotal;
    this.collectedTotal = collectedTotal;
    this.values = values;
  }

  /**
   * Returns the value at index unboxed; an index outside the vector throws rather than giving
   * zero.
   */
  public final double getValue(int index) {
    return this.values.elementAt(index)
        .doubleValue();
  }
}
