/*
 * Keys the screens share: the keys of a report's criteria (the Hashtable a report panel builds
 * from its filters; printed with the report, hence readable), the background colour of the tabs of
 * a screen, and STOCK_KEY, the event told to StockLogic's listeners when the stock items or their
 * tags change (StockLogic's STOCKS_EVENT).
 */
package unnamed;

import java.awt.Color;

public final class CriteriaKeys
{
	public static final int STOCK_KEY = ro.ixsanix.stocks.StockLogic.STOCKS_EVENT;

	public static final String FROM_DATE = "De la";
	public static final String TO_DATE = "Pana la";
	public static final String START_DATE = "Data inceput";
	public static final String END_DATE = "Data sfarsit";
	public static final String AGENT = "Operator";
	public static final String TIP_OPERATIE = "Tip operatie";

	public static Color tabBackground = new Color(0xDD , 0xE8 , 0xF3);

	private CriteriaKeys()
	{
	}

	/** the period of a patient's history (ClientPanel) */
	public static final String dateFrom = FROM_DATE;
	public static final String dateTo = TO_DATE;

	/** The report criteria's period (Date values). */
	public static final String DATE_FROM = FROM_DATE;
	public static final String DATE_TO = TO_DATE;
}
