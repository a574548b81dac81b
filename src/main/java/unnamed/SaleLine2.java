/*
 * Plain data holder for one sale line: product name and code, amount, discount, tax, quantity,
 * pieces and timestamp.
 */
package unnamed;

import java.sql.Timestamp;

public final class SaleLine2
{

	// nume produs
	public String description;
	
	// cod produs
	public String code;
	
	// valoare
	public double amount;
	
	// valoare discount
	public double discount;
	
	// valoare taxa
	public double tax;
	
	// cantitate
	public int quantity;
	
	// piese
	public int pieces;
	
	// timestamp
	public Timestamp date;
	
}
