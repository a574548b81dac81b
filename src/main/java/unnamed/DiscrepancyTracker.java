/*
 * Notes the differences the stock sheet import finds between a supplier's sale and purchase
 * totals (as ratios less 1: 0.05 for 5% more) in the log.
 */
package unnamed;

import ro.prinezo.utils.noarch.Logger;

public final class DiscrepancyTracker
{
	private static DiscrepancyTracker instance;

	public static synchronized DiscrepancyTracker getInstance()
	{
		if (instance == null)
		{
			instance = new DiscrepancyTracker();
		}
		return instance;
	}

	public void record(double difference)
	{
		Logger.logInfo(this , "diferenta vanzare/achizitie: " + difference);
	}
}
