/*
 * Orders StockEntry2 entries by name, ignoring case; loadStocks uses it to sort its result.
 */
package unnamed;

import java.util.Comparator;

final class StockNameComparator implements Comparator
{
    @Override
    public final int compare(Object o1, Object o2)
    {
        StockEntry2 e1 = (StockEntry2)o1;
        StockEntry2 e2 = (StockEntry2)o2;
        return e1.name.compareToIgnoreCase(e2.name);
    }
}
