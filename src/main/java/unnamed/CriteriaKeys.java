/*
 * Keys of the events and criteria that screens share: STOCK_KEY is the event told to StockLogic's
 * listeners when the stock items or their tags change.
 */
package unnamed;

public final class CriteriaKeys
{
	public static final int STOCK_KEY = 1;

	private CriteriaKeys()
	{
	}
}
