/*
 * Holds one invoiced and collected line and derives percent once, in the constructor: 250
 * collected of 1000 invoiced gives 25.0.
 */
package unnamed;

public final class InvoicedCollectedRow {
  public double invoiced;

  public double collected;

  String label;

  double percent;

  public InvoicedCollectedRow(double invoiced, double collected, String label) {
    this.invoiced = invoiced;
    this.collected = collected;
    this.label = label;
    this.percent = collected * 100.0 / invoiced;
  }
}
