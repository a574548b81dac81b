/*
 * Services the start brings up before the sales logic: the VAT rates are read.
 */
package unnamed;

public final class StartupServices
{
	private StartupServices()
	{
	}

	public static void init()
	{
		TaxRateManager.getInstance();
	}
}
