package unnamed;

import java.util.Comparator;

/**
 * Comparator that passes both objects unchanged to SharedHelpers.compareProductsByName.
 */
public final class ProductNameComparator3 implements Comparator
{
    public final int compare(Object obj1, Object obj2)
    {
        return SharedHelpers.compareProductsByName(obj1, obj2);
    }
}
