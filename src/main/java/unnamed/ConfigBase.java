/*
 * Base of the configuration holders (SharedInstanceHolder, InvoiceProperties): they keep the
 * program's Settings, and loading them reads the settings file again.
 */
package unnamed;

public abstract class ConfigBase
{
	protected final Settings settings;

	protected ConfigBase(Settings settings)
	{
		this.settings = settings;
	}

	public void load()
	{
		loadProperties();
	}

	public void loadProperties()
	{
		settings.reload();
	}
}
