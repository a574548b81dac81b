/*
 * The outcome of an import into the NIR editor: the lines taken and the lines left out (errors,
 * each written to the log).
 */
package unnamed;

public final class ImportResult
{
	public int count;
	public int errorCount;
}
