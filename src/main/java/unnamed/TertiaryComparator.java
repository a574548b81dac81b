package unnamed;

import java.util.Comparator;

/**
 * Delegates to ComparatorUtil.compare, so it orders exactly like PrimaryComparator.
 */
final class TertiaryComparator implements Comparator
{
	@Override
	public final int compare(final Object a, final Object b)
	{
		return ComparatorUtil.compare(a, b);
	}
}
