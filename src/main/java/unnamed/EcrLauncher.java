/*
 * Connects the fiscal device: the -ecr argument names the device's class; without it the program
 * runs with no fiscal device. skipBons is how many receipts the device skips (-ecrSkipBons).
 */
package unnamed;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

public final class EcrLauncher
{
	private static EcrLauncher instance;

	public static int skipBons;

	public FiscalDevice device;
	public boolean deviceConnected;

	public static synchronized EcrLauncher create(String[] args , RestLogic logic)
	{
		instance = new EcrLauncher();
		String deviceClass = ColumnWidths.getArgument("-ecr" , args , "");
		if (Validators.correctString(deviceClass))
		{
			try
			{
				instance.device = (FiscalDevice) Class.forName(deviceClass).getDeclaredConstructor().newInstance();
			}
			catch (ReflectiveOperationException | RuntimeException e)
			{
				Logger.logError(EcrLauncher.class , "no fiscal device " + deviceClass + ": " + e);
			}
		}
		return instance;
	}

	public static synchronized EcrLauncher getInstance()
	{
		return instance;
	}

	/** What the fiscal device asks of the order at this table while it prints its receipt. */
	public static ReceiptListener receiptListener(ro.ixsanix.utils.Order order , ProductGroup table)
	{
		return new ReceiptTextProvider(order , table);
	}
}
