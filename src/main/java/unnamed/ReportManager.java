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
}
