/*
 * Start of the SAP (RPSS) integration module (erpsapbyrpss). The code carries only the exchange
 * beans (the import batch, the order totals) and nothing that sends or reads them, so the start
 * only records, once, that the integration is on.
 */
package unnamed;

import ro.prinezo.utils.noarch.Logger;

public final class ErpSapByRpssInitializer
{
	private static boolean initialized;

	private ErpSapByRpssInitializer()
	{
	}

	public static synchronized void initialize()
	{
		if (initialized)
		{
			return;
		}
		initialized = true;
		Logger.logInfo(ErpSapByRpssInitializer.class.getName() , "SAP (RPSS) integration started");
	}
}
