/*
 * Orders any two objects by delegating to ComparatorUtil.compare.
 */
package unnamed;

import java.util.Comparator;

public final class ObjectComparator implements Comparator
{
	@Override
	public final int compare(final Object a, final Object b)
	{
		return ComparatorUtil.compare(a, b);
	}
}
