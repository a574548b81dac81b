/*
 * A sum a client owes: since when (date) and how much (amount).
 */
package unnamed;

import java.util.Date;

public final class Payment
{
	public Date date;
	public double amount;
}
