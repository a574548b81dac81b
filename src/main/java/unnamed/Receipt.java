/*
 * A receipt that the fiscal device prints: its number.
 */
package unnamed;

public final class Receipt
{
	public final int number;

	public Receipt(int number)
	{
		this.number = number;
	}
}
