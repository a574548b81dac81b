package unnamed;

import java.util.Comparator;

/**
 * Used to order transactions by timestamp descending.
 */
final class TransactionDateComparator implements Comparator {
	
	@Override
	public final int compare(Object o1, Object o2) {
		final CardTransaction t1 = (CardTransaction) o1;
		return ((CardTransaction) o2).timestamp.compareTo(t1.timestamp);
	}
}
