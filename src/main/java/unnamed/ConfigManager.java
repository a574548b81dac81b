/*
 * The program's currency as the screens name it: an order line's currency code ("" for lei).
 */
package unnamed;

public final class ConfigManager
{
	private static final ConfigManager INSTANCE = new ConfigManager();

	public static ConfigManager getInstance()
	{
		return INSTANCE;
	}

	/** The currency's name: "lei" for none, else its code. */
	public String getCurrencyName(String currency)
	{
		return currency == null || currency.trim().isEmpty() ? "lei" : currency.trim();
	}
}
