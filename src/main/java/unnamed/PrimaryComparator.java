/*
 * Orders two objects by delegating to ComparatorUtil.compare, giving the same ordering as
 * ObjectComparator.
 */
package unnamed;

import java.util.Comparator;

final class PrimaryComparator implements Comparator
{
	@Override
	public final int compare(final Object a, final Object b)
	{
		return ComparatorUtil.compare(a, b);
	}
}
