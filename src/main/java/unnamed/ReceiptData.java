/*
 * What printing a receipt gave: its number and the file the filled template was written to.
 */
package unnamed;

public final class ReceiptData
{
	public int number;
	public String file;
}
