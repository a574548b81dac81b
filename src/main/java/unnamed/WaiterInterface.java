/*
 * The screen holding a kitchen or waiter list: it confirms a change of the rows of an order before
 * it is made.
 */
package unnamed;

public interface WaiterInterface
{
	/** Whether the change of the rows of the order (rowId) is to be made. */
	boolean confirm(int rowId);
}
