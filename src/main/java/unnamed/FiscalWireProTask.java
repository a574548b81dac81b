/*
 * Activation listener that, when run, enables the fiscalWirePro edition in LicenseFeatures.
 */
package unnamed;

final class FiscalWireProTask implements ActivationListener
{
	@Override
	public void run()
	{
		LicenseFeatures features = LicenseFeatures.getInstance();
                features.enableEdition(FiscalWireEdition.fiscalWirePro);
	}
}
