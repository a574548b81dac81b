/*
 * A plain holder for a running total and two counters, with no behaviour of its own.
 */
package unnamed;

public final class ItemAmounts {

   public double total;

   public int firstCount;

   public int secondCount;
}
