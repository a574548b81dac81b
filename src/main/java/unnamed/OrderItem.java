/*
 * A row of the kitchen and waiter lists: its status code (1 new, 6 started, 5 finished, 7 served),
 * whether it is drawn in bold (a line with a preparation mode) and its label (the table).
 */
package unnamed;

public class OrderItem
{
	public int status;
	public boolean bold;
	public String label;
}
