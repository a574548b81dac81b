/*
 * Tests two ints; StockAvailabilityService answers it with a stock lookup.
 */
package unnamed;

public interface PairPredicate
{
    boolean test(int i, int j);
}
