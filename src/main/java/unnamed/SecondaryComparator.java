package unnamed;

import java.util.Comparator;

/**
 * The only comparator here that uses ComparatorUtil.compareSecondary instead of compare.
 */
final class SecondaryComparator implements Comparator
{
	@Override
	public final int compare(final Object a, final Object b)
	{
		return ComparatorUtil.compareSecondary(a, b);
	}
}
