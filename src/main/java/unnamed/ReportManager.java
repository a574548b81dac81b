/*
 * Builds and prints the program's reports; it searches products through productSource and the
 * printer routing selections through searchSource (both handed in by the start).
 */
package unnamed;

public final class ReportManager
{
	private static ReportManager instance;

	public ComparatorUtil productSource;
	public SearchSource searchSource;

	public static synchronized ReportManager getInstance()
	{
		if (instance == null)
		{
			instance = new ReportManager();
		}
		return instance;
	}

	private ReportManager()
	{
	}

	// ---- printing of the recipes: until the printers are set up, the text goes to a file ----

	/**
	 * Prints the text on the printer of this id: where no printer is set up, the text is written to
	 * temp/printer/imprimanta<id>_<date time>.txt.
	 */
	public void print(String text , int printerId) throws java.io.IOException
	{
		java.io.File folder = new java.io.File(ro.prinezo.utils.noarch.FileUtils.getTempDir() , "printer");
		folder.mkdirs();
		String time = new java.text.SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new java.util.Date());
		ro.prinezo.utils.noarch.FileUtils.writeTextToFile(new java.io.File(folder , "imprimanta" + printerId + "_" + time + ".txt").getPath() , text);
	}
}
