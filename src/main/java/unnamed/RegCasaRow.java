/*
 * One row of the cash register: the entry's id (a supplier document's; 0 or less for the rows that
 * are not deleted here: the opening balance and the client collections), date, document,
 * explanation, what came in, what went out and the balance after it.
 */
package unnamed;

import java.util.Date;

public final class RegCasaRow
{
	public int id;
	public Date date;
	public String document = "";
	public String explanation = "";
	public double receipt;
	public double payment;
	public double balance;
}
