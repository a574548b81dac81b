package unnamed;

import com.j256.ormlite.logger.LoggerFactory$1;

import java.util.Comparator;

/**
 * Comparator that passes both objects unchanged to LoggerFactory$1.compareProductsByName.
 */
public final class ProductNameComparator3 implements Comparator
{
    public final int compare(Object obj1, Object obj2)
    {
        return LoggerFactory$1.compareProductsByName(obj1, obj2);
    }
}
