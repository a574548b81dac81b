/*
 * The printing settings handed to the fiscal device: the number of copies and the receipt header
 * and footer lines, from the settings file.
 */
package unnamed;

public final class PrintSettings
{
	private static PrintSettings instance;

	public int copies;
	public String header;
	public String footer;

	public static synchronized PrintSettings getInstance()
	{
		if (instance == null)
		{
			instance = new PrintSettings(Settings.getInstance());
		}
		return instance;
	}

	private PrintSettings(Settings settings)
	{
		copies = settings.getInt("printCopies" , 1);
		header = settings.get("printHeader" , "");
		footer = settings.get("printFooter" , "");
	}
}
